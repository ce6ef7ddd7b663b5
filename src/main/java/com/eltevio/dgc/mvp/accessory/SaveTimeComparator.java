/*
 * Orders attachment records by save time, newest first. The raw Comparator receives Object
 * arguments and casts them to AccessoryFile. The stored owner reference is not used in the
 * comparison.
 */
package com.eltevio.dgc.mvp.accessory;

import com.eltevio.db.bean.AccessoryFile;

import java.util.Comparator;

class SaveTimeComparator implements Comparator {
    final LocalFilesOnSubscribe owner;

    SaveTimeComparator(LocalFilesOnSubscribe localFilesOnSubscribe) {
        owner = localFilesOnSubscribe;
    }

    @Override
    public int compare(Object t, Object t2) {
        return compareBySaveTime((AccessoryFile) t, (AccessoryFile) t2);
    }

    /**
     * compares by save time, newest first
     */
    public int compareBySaveTime(AccessoryFile lhs, AccessoryFile rhs) {
        // The arguments are swapped to get descending order. For save times 100 and 200,
        // compare(100, 200) runs Long.compare(200, 100) and returns 1, so 200 sorts first.
        return Long.compare(rhs.getSave_time(), lhs.getSave_time());
    }
}
