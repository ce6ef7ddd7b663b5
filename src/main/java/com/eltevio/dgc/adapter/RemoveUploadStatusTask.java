/*
 * Runnable that removes one key from the adapter's uploadStatus and then refreshes the list, so it
 * is meant to run on the main thread.
 */
package com.eltevio.dgc.adapter;

class RemoveUploadStatusTask implements Runnable {
    final PicSelectAdapter adapter;
    final String key;

    RemoveUploadStatusTask(PicSelectAdapter adapter, String key) {
        this.adapter = adapter;
        this.key = key;
    }

    public void run() {
        adapter.uploadStatus.remove(key);
        adapter.notifyDataSetChanged();
    }
}
