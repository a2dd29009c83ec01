// Stand-in for the ActiveAndroid ORM (not available here): opens the app's ORM database
// (Application.db), creates each model's table on its first use from its @Column fields and
// runs the select and delete queries.
package com.activeandroid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    /** Opens the database for this context, closing one opened before. */
    public static synchronized void initialize(Context context) {
        if (helper != null)
            helper.close();
        createdTables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "Application.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of the model class created if it is not there yet. */
    static synchronized SQLiteDatabase database(Class<? extends Model> type) {
        if (helper == null)
            throw new IllegalStateException("ActiveAndroid.initialize(Context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(tableName(type)).append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(type))
                sql.append(", ").append(f.getAnnotation(Column.class).name()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /**
     * Runs a select (rows in table order, at most limit when not null) or a delete (returns null)
     * on the model's table; where is the caller's SQL, its ? taking args as parameters.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Model> List<T> execute(Class<? extends Model> type, boolean delete,
                                                    String where, String[] args, String limit) {
        SQLiteDatabase db = database(type);
        if (delete) {
            db.delete(tableName(type), where, args);
            return null;
        }
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.query(tableName(type), null, where, args, null, null, null, limit);
        try {
            while (cursor.moveToNext())
                rows.add((T) Model.load(type, cursor));
        } finally {
            cursor.close();
        }
        return rows;
    }

    static String tableName(Class<? extends Model> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    /** The @Column fields of the class and of its superclasses below Model. */
    static Field[] columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields.toArray(new Field[0]);
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class)
            return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class)
            return "INTEGER";
        throw new IllegalArgumentException("Unsupported column type " + t.getName());
    }
}
