package com.eltevio.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.eltevio.db.bean.History;

/**
 * 浏览记录表
 */
public class HistoryDao {
    public static final String CREATE = "CREATE TABLE history (comm_id TEXT, flag INTEGER, subject TEXT, save_time INTEGER, PRIMARY KEY (comm_id, flag))";

    private final SQLiteDatabase db;

    public HistoryDao(SQLiteDatabase db) {
        this.db = db;
    }

    public void insertOrReplace(History history) {
        ContentValues values = new ContentValues();
        values.put("comm_id", history.getComm_id());
        values.put("flag", history.getFlag());
        values.put("subject", history.getSubject());
        values.put("save_time", history.getSave_time());
        db.insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
