// Stand-in for the LitePal library (org.litepal): only the members this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the stored models. Each subclass has a table named as the class, with an "id" key and
 * one column per non-static, non-transient field of type String, int, long, boolean, double or
 * float (or their boxes); other fields are not stored. Conditions are LitePal style: the first
 * string is the WHERE clause with "?" marks, the others are its values.
 */
public class DataSupport {

    private static final String ID = "id";

    /**
     * Key of this object's row; 0 until saved. transient, so Gson leaves it alone.
     */
    private transient long baseObjId;

    /**
     * Inserts this object, or rewrites its row when it was saved before. A failure throws.
     */
    public void saveThrows() {
        Class<?> type = getClass();
        SQLiteDatabase db = open(type);
        ContentValues values = toValues(this);
        if (baseObjId > 0
                && db.update(tableName(type), values, ID + " = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return;
        }
        baseObjId = db.insertOrThrow(tableName(type), null, values);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> found = query(modelClass, ID + " DESC", "1");
        return found.isEmpty() ? null : found.get(0);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return open(modelClass).delete(tableName(modelClass), where(conditions), whereArgs(conditions));
    }

    /**
     * Writes the values into every row matching the conditions (all rows without conditions).
     * Column names are matched without regard to case.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return open(modelClass).update(tableName(modelClass), values, where(conditions), whereArgs(conditions));
    }

    // ---- mapping ----

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        // Fields of other types are left out here, so they are never stored or loaded; LitePal
        // itself also maps java.util.Date, char, short and byte fields to columns.
        return null;
    }

    /**
     * The database, with the class's table created if it is not there yet.
     */
    private static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(modelClass))
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
        }
        // The table is only created when absent and never altered, so a field added to a model
        // after its table exists gets no column, and inserts and queries then fail; LitePal itself
        // builds its tables from the classes listed in litepal.xml and adds new columns when that
        // file's version rises.
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static ContentValues toValues(DataSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                String name = field.getName();
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof String) {
                    values.put(name, (String) value);
                } else if (value instanceof Integer) {
                    values.put(name, (Integer) value);
                } else if (value instanceof Long) {
                    values.put(name, (Long) value);
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double) {
                    values.put(name, (Double) value);
                } else {
                    values.put(name, (Float) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static <T> List<T> query(Class<T> modelClass, String orderBy, String limit) {
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = open(modelClass).query(tableName(modelClass), null, null, null, null, null, orderBy, limit);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        field.set(model, readValue(cursor, index, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getFloat(index);
    }
}
