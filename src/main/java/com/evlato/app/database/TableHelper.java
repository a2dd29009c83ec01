/*
 * Describes the MarkerIconMaster table, which pairs an assets_id with a markerIcon text, and
 * offers insert, update, lookup and clear operations on it through Database. Every method builds
 * its own Database from the given Context, so calls share no state and each opens and closes its
 * own connection.
 */
package com.evlato.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

public class TableHelper {

    public interface MarkerIconMaster extends BaseColumns {
        String TNAME = "MarkerIconMaster";
        String ID = "Id";
        String assets_id = "assets_id";
        String markerIcon = "markerIcon";


        /**
         * Id is the INTEGER PRIMARY KEY, so SQLite fills it from the rowid when an insert leaves
         * it out; IF NOT EXISTS makes repeated creation harmless.
         */
        String CREATETABLE = "CREATE TABLE IF NOT EXISTS " + TNAME + "("
                + ID + " INTEGER PRIMARY KEY  NOT NULL , "
                + assets_id + " TEXT,"
                + markerIcon + " TEXT)";
    }

    /**
     * Nothing here prevents duplicates: a second insert for the same assets_id adds another row.
     */
    public void insertMarkerIcon(Context context, String assets_id, String markerIcon) {
        Database db = new Database(context);
        ContentValues cv = new ContentValues();
        cv.put(MarkerIconMaster.assets_id, assets_id);
        cv.put(MarkerIconMaster.markerIcon, markerIcon);
        Log.d("insertMarkerIcon", cv.toString());
        db.insert(cv, MarkerIconMaster.TNAME);
    }

    public void updateMarkerIcon(Context context, String assets_id, String markerIcon, long id) {
        Database db = new Database(context);
        ContentValues cv = new ContentValues();
        cv.put(MarkerIconMaster.assets_id, assets_id);
        cv.put(MarkerIconMaster.markerIcon, markerIcon);
        Log.d("updateMarkerIcon", cv.toString());
        db.update(cv, MarkerIconMaster.TNAME, MarkerIconMaster.ID + "=" + id);
    }

    public ContentValues selectMarkerIcon(Context context, String assets_id) {
        Database db = new Database(context);
        // sqlEscapeString quotes the value, so asset 12 becomes '12', and a null assets_id becomes
        // the text 'null' through String.valueOf.
        String select = "Select * from " + MarkerIconMaster.TNAME + " where " + MarkerIconMaster.assets_id + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(assets_id));
        ArrayList<ContentValues> arData = db.SelectData(select);
        // Only the first matching row is returned; with no match the result is an empty
        // ContentValues, not null.
        if (arData.size() > 0) {
            ContentValues cv = arData.get(0);
            Log.d("selectMarkerIcon", cv.toString());
            return cv;
        }
        return new ContentValues();
    }


    public void clearAllConfigurationData(Context context) {
        Database db = new Database(context);
        db.delete(MarkerIconMaster.TNAME, null);
    }
}
