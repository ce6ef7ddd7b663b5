/*
 * Removes every checked AccessoryFile from the given list, deleting its database record and,
 * unless mode is 1, its file on disk, then emits the shortened list once and completes.
 */
package com.eltevio.dgc.mvp.accessory;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.util.ChannelDao;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class DeleteFilesOnSubscribe implements Observable.OnSubscribe {
    final AccessoryFileModel owner;
    final List<AccessoryFile> files;
    final int mode;
    final ChannelDao provider;

    DeleteFilesOnSubscribe(AccessoryFileModel owner, List<AccessoryFile> files, int mode, ChannelDao provider) {
        this.owner = owner;
        this.files = files;
        this.mode = mode;
        this.provider = provider;
    }

    @Override
    public void call(Object t) {
        deleteChecked((Subscriber) t);
    }

    public void deleteChecked(Subscriber<? super List<AccessoryFile>> subscriber) {
        // Walks backwards so that remove(i) only shifts entries already visited; with 3 items,
        // removing index 2 leaves indices 0 and 1 in place for the next steps.
        for (int i = files.size() - 1; i >= 0; i--) {
            AccessoryFile file = files.get(i);
            if (file.isCheck()) {
                // delete files
                if (mode != 1) {
                    new File(file.getPath()).delete();
                }
                //删除数据库缓存
                try {
                    // A failed database delete is only printed, so the entry is still dropped from
                    // the list.
                    provider.getDao().delete(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                files.remove(i);
            }
        }
        // The emitted list is the same object that was passed in, now without the checked entries.
        subscriber.onNext(files);
        subscriber.onCompleted();
    }
}
