/*
 * Lists the folder named by SettingsPrefs.getSUdid() under PathUtil.getDownloadPath(), wraps each
 * entry as an AccessoryFile carrying its name, absolute path, modification time and length, sorts
 * them with SaveTimeComparator and emits the list once before completing.
 */
package com.eltevio.dgc.mvp.accessory;

import com.eltevio.db.bean.AccessoryFile;
import com.eltevio.dgc.util.PathUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LocalFilesOnSubscribe implements Observable.OnSubscribe {
    final AccessoryFileModel owner;

    LocalFilesOnSubscribe(AccessoryFileModel owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object t) {
        loadFiles((Subscriber) t);
    }

    public void loadFiles(Subscriber<? super List<AccessoryFile>> subscriber) {
        String path = PathUtil.getDownloadPath() + File.separator + SettingsPrefs.getInstance().getSUdid();
        File file = new File(path);
        File[] filesArrays = file.listFiles();
        List<AccessoryFile> list = new ArrayList();
        // listFiles returns null when the folder is missing, is not a directory or cannot be read,
        // so an empty list is emitted instead of failing.
        if (filesArrays != null) {
            for (int i = 0; i < filesArrays.length; i++) {
                AccessoryFile entityFile = new AccessoryFile();
                entityFile.setFile_name(filesArrays[i].getName());
                entityFile.setPath(filesArrays[i].getAbsolutePath());
                entityFile.setSave_time(filesArrays[i].lastModified());
                // Every entry gets type 0, subdirectories included, because the listing is not
                // filtered.
                entityFile.setFile_type(0);
                entityFile.setFile_size(filesArrays[i].length());
                list.add(entityFile);
            }
        }
        //按修改顺序排列,新修改的排在前面
        Collections.sort(list, new SaveTimeComparator(this));
        // An empty list still reaches onNext, so the subscriber always gets one emission followed
        // by completion.
        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
