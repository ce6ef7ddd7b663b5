package com.eltevio.xiaonei.anim;

import com.eltevio.dgc.util.text.DownloadTask;

import java.io.File;
import java.util.concurrent.Callable;

class DownloadCall implements Callable<File> {
    final DownloadTask task;
    final String fileName;

    DownloadCall(DownloadTask task, String fileName) {
        this.task = task;
        this.fileName = fileName;
    }

    @Override
    public File call() throws Exception {
        return task.download(fileName);
    }
}
