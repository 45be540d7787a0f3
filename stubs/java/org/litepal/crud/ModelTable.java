// Stand-in for LitePal (not served): internal to the stand-in, not library API. Maps one model
// class to a table named after the class's simple name: one column per declared non-static,
// non-transient field of the class and its superclasses below LitePalSupport whose type is a
// number, boolean, char, String, byte[] or java.util.Date; plus an auto-increment "id" column,
// which a field named id or _id (int or long) mirrors. Missing columns are added on first use.
// Rows are read back into new instances by reflection.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ModelTable {

    private static final Map<Class<?>, ModelTable> TABLES = new HashMap<>();
    private static SQLiteDatabase tablesDatabase;

    private final String table;
    private final Field idField;
    private final List<Field> columns = new ArrayList<>();

    private ModelTable(Class<?> type) {
        this.table = quote(type.getSimpleName());
        Field id = null;
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                if (id == null && isIdField(field)) {
                    id = field;
                } else {
                    columns.add(field);
                }
            }
        }
        this.idField = id;
    }

    /** The table for this model class, created (or given its missing columns) on first use. */
    public static synchronized ModelTable of(Class<?> type) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != tablesDatabase) {
            TABLES.clear();
            tablesDatabase = db;
        }
        ModelTable model = TABLES.get(type);
        if (model == null) {
            model = new ModelTable(type);
            model.ensureTable(db);
            TABLES.put(type, model);
        }
        return model;
    }

    private void ensureTable(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        // Columns are only ever added: a field that is removed or retyped keeps its old column,
        // whereas LitePal drops and alters columns when the version in litepal.xml goes up.
        for (Field field : columns) {
            if (!existing.contains(field.getName().toLowerCase())) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + ' '
                        + sqlType(field.getType()));
            }
        }
    }

    synchronized boolean save(LitePalSupport model) {
        SQLiteDatabase db = LitePal.getDatabase();
        ContentValues values = values(model, false);
        if (model.baseObjId > 0 && db.update(table, values, "id = ?",
                new String[]{String.valueOf(model.baseObjId)}) > 0) {
            return true;
        }
        long rowId = values.size() == 0
                ? db.insert(table, "id", values)
                : db.insert(table, null, values);
        if (rowId == -1) {
            return false;
        }
        assignId(model, rowId);
        return true;
    }

    synchronized int updateAll(LitePalSupport model, String... conditions) {
        ContentValues values = values(model, true);
        if (values.size() == 0) {
            return 0;
        }
        String where = null;
        String[] args = null;
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return LitePal.getDatabase().update(table, values, where, args);
    }

    public synchronized int delete(long id) {
        // Only this one row is removed; LitePal's delete also removes the data of associated
        // models.
        return LitePal.getDatabase().delete(table, "id = ?", new String[]{String.valueOf(id)});
    }

    public synchronized <T> List<T> findAll(Class<T> type, long... ids) {
        String selection = null;
        String[] args = null;
        if (ids != null && ids.length > 0) {
            StringBuilder in = new StringBuilder("id IN (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                in.append(i == 0 ? "?" : ", ?");
                args[i] = String.valueOf(ids[i]);
            }
            selection = in.append(')').toString();
        }
        List<T> result = new ArrayList<>();
        Cursor cursor = LitePal.getDatabase().query(table, null, selection, args, null, null, "id ASC");
        try {
            while (cursor.moveToNext()) {
                T item = newInstance(type);
                for (Field field : columns) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(item, read(cursor, index, field.getType()));
                    }
                }
                if (item instanceof LitePalSupport) {
                    assignId((LitePalSupport) item, cursor.getLong(cursor.getColumnIndex("id")));
                }
                result.add(item);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private void assignId(LitePalSupport model, long rowId) {
        model.baseObjId = rowId;
        if (idField == null) {
            return;
        }
        try {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) {
                idField.set(model, (int) rowId);
            } else {
                idField.set(model, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private ContentValues values(Object model, boolean skipDefaults) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                if (skipDefaults && isDefault(value)) {
                    continue;
                }
                put(values, quote(field.getName()), value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else if (value instanceof Date) {
            values.put(key, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            values.put(key, (byte[]) value);
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(index);
            return s.isEmpty() ? '\0' : s.charAt(0);
        } else if (t == Date.class) {
            return new Date(cursor.getLong(index));
        } else if (t == byte[].class) {
            return cursor.getBlob(index);
        }
        return cursor.getString(index);
    }

    private static boolean isDefault(Object value) {
        if (value == null) {
            return true;
        } else if (value instanceof Boolean) {
            return !(Boolean) value;
        } else if (value instanceof Character) {
            return (Character) value == '\0';
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0;
        }
        return false;
    }

    private static boolean isIdField(Field field) {
        Class<?> t = field.getType();
        return ("id".equalsIgnoreCase(field.getName()) || "_id".equalsIgnoreCase(field.getName()))
                && (t == int.class || t == Integer.class || t == long.class || t == Long.class);
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        } else if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        } else if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        } else if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /** A row needs a no-argument constructor, or else the shortest one is called with defaults. */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) {
        try {
            Constructor<?> chosen = null;
            for (Constructor<?> c : type.getDeclaredConstructors()) {
                if (chosen == null || c.getParameterTypes().length < chosen.getParameterTypes().length) {
                    chosen = c;
                }
            }
            if (chosen == null) {
                throw new IllegalStateException("No constructor for " + type.getName());
            }
            chosen.setAccessible(true);
            Class<?>[] params = chosen.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                args[i] = defaultValue(params[i]);
            }
            return (T) chosen.newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static Object defaultValue(Class<?> t) {
        if (t == boolean.class) {
            return false;
        } else if (t == char.class) {
            return '\0';
        } else if (t == byte.class) {
            return (byte) 0;
        } else if (t == short.class) {
            return (short) 0;
        } else if (t == int.class) {
            return 0;
        } else if (t == long.class) {
            return 0L;
        } else if (t == float.class) {
            return 0f;
        } else if (t == double.class) {
            return 0d;
        }
        return null;
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }
}
