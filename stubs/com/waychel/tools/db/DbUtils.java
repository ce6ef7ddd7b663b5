/*
 * Stand-in for the com.waychel.tools toolkit's object store (an outside library that can't be had):
 * entities kept in SQLite, one table per class, one text column per field, keyed by the @Id field;
 * called members only (text fields).
 */
package com.waychel.tools.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.waychel.tools.db.annotation.Id;
import com.waychel.tools.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    private static final Map<String, DbUtils> opened = new HashMap<String, DbUtils>();

    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context) {
        String path = context.getDatabasePath("waychel.db").getPath();
        DbUtils utils = opened.get(path);
        if (utils == null) {
            utils = new DbUtils(context.openOrCreateDatabase("waychel.db", Context.MODE_PRIVATE, null));
            opened.put(path, utils);
        }
        return utils;
    }

    public synchronized <T> T findById(Class<T> type, Object id) throws DbException {
        try {
            List<Field> fields = table(type);
            Cursor cursor = db.query(type.getSimpleName(), null, keyOf(fields).getName() + "=?",
                    new String[]{String.valueOf(id)}, null, null, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    field.set(entity, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
                }
                return entity;
            } finally {
                cursor.close();
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Saves the entity, replacing one with the same key. */
    public synchronized void save(Object entity) throws DbException {
        try {
            ContentValues values = new ContentValues();
            for (Field field : table(entity.getClass())) {
                Object value = field.get(entity);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
            db.insertWithOnConflict(entity.getClass().getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    private List<Field> table(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        StringBuilder columns = new StringBuilder();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
                columns.append(columns.length() == 0 ? "" : ", ").append(field.getName())
                        .append(field.isAnnotationPresent(Id.class) ? " TEXT PRIMARY KEY" : " TEXT");
            }
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns + ")");
        return fields;
    }

    private static Field keyOf(List<Field> fields) {
        for (Field field : fields) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException("no @Id field");
    }
}
