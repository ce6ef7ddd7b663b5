/*
 * Loads saved attachment records whose File_type is 1, newest save time first. Records without a
 * file id are dropped from the result, and when any are dropped the remaining records are written
 * back in one transaction. The list is emitted to the subscriber, followed by completion.
 */
package com.eltevio.dgc.mvp.accessory;

import android.text.TextUtils;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.db.dao.AccessoryFileDao;
import com.eltevio.dgc.util.ChannelDao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class CachedFilesOnSubscribe implements Observable.OnSubscribe {
    final AccessoryFileModel owner;
    final ChannelDao daoProvider;

    CachedFilesOnSubscribe(AccessoryFileModel owner, ChannelDao daoProvider) {
        this.owner = owner;
        this.daoProvider = daoProvider;
    }

    @Override
    public void call(Object t) {
        // The raw OnSubscribe type passes the subscriber as Object, so it is cast here.
        queryCachedFiles((Subscriber) t);
    }

    /**
     * @param subscriber 读取缓存文件的list，然后将没有文件id的记录从列表中移除，做数据维护。
     */
    public void queryCachedFiles(Subscriber<? super List<AccessoryFile>> subscriber) {
        boolean shouldFlush = false;
        //按文件的保存时间，降序排列
        List<AccessoryFile> list = daoProvider.getDao().queryBuilder().where
                (AccessoryFileDao.Properties.File_type.eq(1)).orderDesc(AccessoryFileDao.Properties
                .Save_time).list();

        // If the query returns null, an empty list is emitted instead.
        if (list == null) {
            subscriber.onNext(new ArrayList<>());
        } else {
            // Walking backwards keeps remove(i) from shifting entries that have not been checked
            // yet. For [a(id), b(no id), c(no id)]: i=2 removes c, i=1 removes b, and i=0 keeps a.
            for (int i = list.size() - 1; i >= 0; i--) {
                AccessoryFile cachedFile = list.get(i);
                if (TextUtils.isEmpty(cachedFile.getFile_id())) {
                    list.remove(i);
                    shouldFlush = true;
                }
            }
            // The database is written only when at least one record was removed.
            if (shouldFlush) {
                daoProvider.getDao().insertOrReplaceInTx(list);
            }
            subscriber.onNext(list);
            subscriber.onCompleted();
        }
    }
}
