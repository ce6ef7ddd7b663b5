package com.eltevio.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltevio.db.bean.History;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * 浏览记录，最近的在前
     */
    public List<History> queryAll() {
        List<History> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT comm_id, flag, subject, save_time FROM history ORDER BY save_time DESC, rowid DESC", null);
        try {
            while (cursor.moveToNext()) {
                History history = new History();
                history.setComm_id(cursor.getString(0));
                history.setFlag(cursor.getInt(1));
                history.setSubject(cursor.getString(2));
                history.setSave_time(cursor.getLong(3));
                list.add(history);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
