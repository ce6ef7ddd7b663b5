/*
 * Scans device content through the owner's per-type methods, each run only when its bit is set in
 * scanFlags, using the Context's ContentResolver, then emits the results list handed in at
 * construction. A static list on AccessoryFileModel serves as a cache: it is filled only after a
 * full scan and reused on later calls that ask for it.
 */
package com.eltevio.dgc.mvp.accessory;

import android.content.ContentResolver;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class ScanOnSubscribe implements Observable.OnSubscribe {
    final AccessoryFileModel owner;
    final boolean useCache;
    final Context context;
    final int scanFlags;
    final ArrayList<AccessoryFileModel.FileGroup> results;

    ScanOnSubscribe(AccessoryFileModel owner, boolean useCache, Context context, int scanFlags, ArrayList<AccessoryFileModel.FileGroup> results) {
        this.owner = owner;
        this.useCache = useCache;
        this.context = context;
        this.scanFlags = scanFlags;
        this.results = results;
    }

    @Override
    public void call(Object t) {
        scanFiles((Subscriber) t);
    }

    public void scanFiles(Subscriber<? super List<AccessoryFileModel.FileGroup>> subscriber) {
        // The cache is reused only when useCache is true and it holds exactly 5 groups; any other
        // size forces a fresh scan.
        if (useCache && AccessoryFileModel.scannedGroups != null && AccessoryFileModel.scannedGroups.size() == 5) {
            subscriber.onNext(AccessoryFileModel.scannedGroups);
            subscriber.onCompleted();
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        // Bit values: 2 images, 1 documents, 4 audio, 8 videos, 0x10 archives; flags 6 runs images
        // and audio only.
        if ((scanFlags & 2) != 0) {
            owner.scanImages(contentResolver);
        }
        if ((scanFlags & 1) != 0) {
            owner.scanDocuments(contentResolver);
        }
        if ((scanFlags & 4) != 0) {
            owner.scanAudio(contentResolver);
        }
        if ((scanFlags & 8) != 0) {
            owner.scanVideos(contentResolver);
        }
        if ((scanFlags & 0x10) != 0) {
            owner.scanArchives(contentResolver);
        }
        // only a full scan of all types is cached
        if (scanFlags == 31) {
            AccessoryFileModel.scannedGroups = results;
        }
        subscriber.onNext(results);
        subscriber.onCompleted();
    }
}
