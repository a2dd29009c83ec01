// Stand-in for the ActiveAndroid ORM (not available here): a row of the model's table; save()
// inserts it the first time and updates the same row (by its Id) afterwards.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;

public abstract class Model {

    private Long mId;

    public final Long save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : ActiveAndroid.columns(getClass())) {
                String name = f.getAnnotation(Column.class).name();
                Object v = f.get(this);
                if (v == null)
                    values.putNull(name);
                else if (v instanceof Boolean)
                    values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Integer)
                    values.put(name, (Integer) v);
                else if (v instanceof Long)
                    values.put(name, (Long) v);
                else
                    values.put(name, v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = ActiveAndroid.tableName(getClass());
        if (mId == null)
            mId = ActiveAndroid.database(getClass()).insert(table, null, values);
        else
            ActiveAndroid.database(getClass()).update(table, values, "Id = ?", new String[]{String.valueOf(mId)});
        return mId;
    }

    /** Builds a model of the given class from the cursor's current row. */
    static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            Model model = type.getDeclaredConstructor().newInstance();
            model.mId = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field f : ActiveAndroid.columns(type)) {
                int i = cursor.getColumnIndexOrThrow(f.getAnnotation(Column.class).name());
                Class<?> t = f.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive())
                        f.set(model, null);
                } else if (t == String.class)
                    f.set(model, cursor.getString(i));
                else if (t == int.class || t == Integer.class)
                    f.set(model, cursor.getInt(i));
                else if (t == long.class || t == Long.class)
                    f.set(model, cursor.getLong(i));
                else if (t == boolean.class || t == Boolean.class)
                    f.set(model, cursor.getInt(i) != 0);
            }
            return type.cast(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
