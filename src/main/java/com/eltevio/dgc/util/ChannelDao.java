package com.eltevio.dgc.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltevio.db.HistoryDao;
import com.eltevio.db.bean.Channel;
import com.eltevio.db.dao.AccessoryFileDao;
import com.google.gson.Gson;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 每个用户一个本地数据库：浏览记录、关注频道（取消关注的频道留在表中，is_stared 为 0）、附件
 */
public class ChannelDao extends SQLiteOpenHelper {
    static final String CHANNEL_CREATE = "CREATE TABLE pindao (id TEXT PRIMARY KEY, is_stared INTEGER, data TEXT)";

    private final Gson gson = new Gson();

    ChannelDao(Context context, String uid) {
        super(context, "dgc_" + uid + ".db", null, 1);
    }

    public static ChannelDao getDaoSession(Context context, String uid) {
        return new ChannelDao(context.getApplicationContext(), uid);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(HistoryDao.CREATE);
        db.execSQL(CHANNEL_CREATE);
        db.execSQL(AccessoryFileDao.CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public HistoryDao getHistoryDao() {
        return new HistoryDao(getWritableDatabase());
    }

    public AccessoryFileDao getDao() {
        return new AccessoryFileDao(new DaoConfig(new StandardDatabase(getWritableDatabase()), AccessoryFileDao.class));
    }

    /**
     * 关注的频道，按存入的先后
     */
    public List<Channel> queryChannels() {
        List<Channel> channels = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM pindao WHERE is_stared = 1 ORDER BY rowid", null);
        try {
            while (cursor.moveToNext()) {
                channels.add(gson.fromJson(cursor.getString(0), Channel.class));
            }
        } finally {
            cursor.close();
        }
        return channels;
    }

    public void insertChannel(Channel channel) {
        ContentValues values = new ContentValues();
        values.put("id", channel.getId());
        values.put("is_stared", channel.isIs_stared() ? 1 : 0);
        values.put("data", gson.toJson(channel));
        getWritableDatabase().insertWithOnConflict("pindao", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 用这份列表换掉本地的频道
     */
    public Observable<Boolean> saveChannels(List<Channel> channels) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("pindao", null, null);
            for (Channel channel : channels) {
                insertChannel(channel);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return Observable.just(true);
    }

    /**
     * 频道动态：记下各关注频道的未读数
     */
    public Observable<Boolean> saveSectionChannels(List<Channel> news) {
        for (Channel item : news) {
            Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM pindao WHERE id = ?", new String[]{item.getId()});
            try {
                if (cursor.moveToNext()) {
                    Channel channel = gson.fromJson(cursor.getString(0), Channel.class);
                    channel.setUnread_cnt(item.getUnread_cnt());
                    ContentValues values = new ContentValues();
                    values.put("data", gson.toJson(channel));
                    getWritableDatabase().update("pindao", values, "id = ?", new String[]{item.getId()});
                }
            } finally {
                cursor.close();
            }
        }
        return Observable.just(true);
    }
}
