/*
 * Wraps a single-version SQLite database named after the app's name string, creating the
 * MarkerIconMaster table on first open. Operations open a new helper and writable connection for
 * the call, run one statement or query, then close the helper and database, so no connection is
 * held between calls. Write methods report success as a boolean: a positive row ID or row count,
 * or the absence of an exception. Reads return rows as lists of ContentValues, with columns read
 * as strings where possible.
 */
package com.evlato.app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evlato.app.R;

import java.util.ArrayList;

public class Database {

    private Context context;
    private SQLiteDatabase db;
    /**
     * db and openHelper are only valid between openConnnection and closeConnection; a call to
     * openConnnection replaces both.
     */
    private OpenHelper openHelper;

    public Database(Context context) {
        this.context = context;
    }

    private void openConnnection() {
        openHelper = new OpenHelper(context);
        db = openHelper.getWritableDatabase();
    }

    private void closeConnection() {
        closeOpenHelper();
        closeDatabase();
    }

    private void closeOpenHelper() {
        openHelper.close();
    }

    private void closeDatabase() {
        db.close();
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            // The version is fixed at 1, so onUpgrade is not reached and onCreate runs only when
            // the database file does not yet exist.
            super(context, context.getString(R.string.app_name), null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            sqLiteDatabase.execSQL(TableHelper.MarkerIconMaster.CREATETABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }
    }

    public boolean createTable(String createTableQuery) {
        openConnnection();
        try {
            db.execSQL(createTableQuery);
            closeConnection();
            return true;
        } catch (Exception ex) {
            closeConnection();
            return false;
        }
    }

    public boolean insert(ContentValues cValues, String Tablename) {
        openConnnection();
        // SQLite's insert returns the new row ID or -1 on error, so a positive ID means the row
        // was written.
        long check = db.insert(Tablename, null, cValues);
        closeConnection();
        return check > 0;
    }

    public boolean insertbulk(String strQuery) {
        try {
            openConnnection();
            db.execSQL(strQuery);
            closeConnection();
            return true;
        } catch (SQLException ex) {
            return false;
        }

    }

    public boolean update(ContentValues cValues, String Tablename, String condition) {
        openConnnection();
        // whereArgs is null, so condition must be a complete SQL clause; matching zero rows
        // returns false even without an error.
        long check = db.update(Tablename, cValues, condition, null);
        closeConnection();
        return check > 0;
    }

    public boolean delete(String Tablename, String where) {
        openConnnection();
        // A null where clause deletes every row in the table.
        long check = db.delete(Tablename, where, null);
        closeConnection();
        return check > 0;
    }

    public ArrayList<ContentValues> SelectData(String strQuery) {
        openConnnection();
        ArrayList<ContentValues> arrValues;
        arrValues = new ArrayList<>();
        Cursor c;
        c = db.rawQuery(strQuery, null);

        // An empty result skips the loop and returns an empty list.
        if (c.moveToFirst()) {
            do {
                ContentValues cValues = new ContentValues();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    try {
                        // getString turns INTEGER and REAL columns into text; if it throws, the
                        // same column name is stored with the raw bytes from getBlob instead.
                        cValues.put(c.getColumnName(i), c.getString(i));
                    }catch (Exception e){
                        e.printStackTrace();
                        cValues.put(c.getColumnName(i), c.getBlob(i));
                    }
                }
                arrValues.add(cValues);

            } while (c.moveToNext());
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        closeConnection();
        return arrValues;
    }
    public int  count(String strQuery) {
        openConnnection();
        Cursor c;
        c = db.rawQuery(strQuery, null);
        // This counts the rows the query returns, not a COUNT(*) value.
        int rowCount=c.getCount();
        c.close();
        closeConnection();
        return rowCount;
    }


}
