package com.eltevio.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.eltevio.db.bean.AccessoryFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 附件表（greenDAO），主键为本地路径
 */
public class AccessoryFileDao extends AbstractDao<AccessoryFile, String> {
    public static final String TABLENAME = "ACCESSORY_FILE";
    public static final String CREATE = "CREATE TABLE ACCESSORY_FILE (PATH TEXT PRIMARY KEY NOT NULL, FILE_ID TEXT, FILE_NAME TEXT, "
            + "SAVE_TIME INTEGER NOT NULL, FILE_TYPE INTEGER NOT NULL, FILE_SIZE REAL NOT NULL)";

    public static class Properties {
        public static final Property Path = new Property(0, String.class, "path", true, "PATH");
        public static final Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public static final Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public static final Property Save_time = new Property(3, long.class, "save_time", false, "SAVE_TIME");
        public static final Property File_type = new Property(4, int.class, "file_type", false, "FILE_TYPE");
        public static final Property File_size = new Property(5, double.class, "file_size", false, "FILE_SIZE");
    }

    public AccessoryFileDao(DaoConfig config) {
        super(config);
    }

    @Override
    protected AccessoryFile readEntity(Cursor cursor, int offset) {
        AccessoryFile entity = new AccessoryFile();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    protected void readEntity(Cursor cursor, AccessoryFile entity, int offset) {
        entity.setPath(cursor.getString(offset));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSave_time(cursor.getLong(offset + 3));
        entity.setFile_type(cursor.getInt(offset + 4));
        entity.setFile_size(cursor.getDouble(offset + 5));
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, AccessoryFile entity) {
        bindValues((SQLiteStatement) stmt.getRawStatement(), entity);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, AccessoryFile entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getPath());
        if (entity.getFile_id() != null) {
            stmt.bindString(2, entity.getFile_id());
        }
        if (entity.getFile_name() != null) {
            stmt.bindString(3, entity.getFile_name());
        }
        stmt.bindLong(4, entity.getSave_time());
        stmt.bindLong(5, entity.getFile_type());
        stmt.bindDouble(6, entity.getFile_size());
    }

    @Override
    protected String updateKeyAfterInsert(AccessoryFile entity, long rowId) {
        return entity.getPath();
    }

    @Override
    protected String getKey(AccessoryFile entity) {
        return entity == null ? null : entity.getPath();
    }

    @Override
    protected boolean hasKey(AccessoryFile entity) {
        return entity.getPath() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
