package com.eltevio.dgc.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltevio.db.HistoryDao;

/**
 * 每个用户一个本地数据库
 */
public class ChannelDao extends SQLiteOpenHelper {

    ChannelDao(Context context, String uid) {
        super(context, "dgc_" + uid + ".db", null, 1);
    }

    public static ChannelDao getDaoSession(Context context, String uid) {
        return new ChannelDao(context.getApplicationContext(), uid);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(HistoryDao.CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao getHistoryDao() {
        return new HistoryDao(getWritableDatabase());
    }
}
