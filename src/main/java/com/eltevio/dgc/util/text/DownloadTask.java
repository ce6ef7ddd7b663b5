package com.eltevio.dgc.util.text;

import selnotia.http.FileDownloader;

import java.io.File;
import java.io.IOException;

/**
 * 一个文件下载：从 url 下到 dir 目录，重名时文件名加序号
 */
public class DownloadTask {
    final String url;
    final String dir;

    DownloadTask(String url, String dir) {
        this.url = url;
        this.dir = dir;
    }

    public File download(String fileName) throws IOException {
        new File(dir).mkdirs();
        File file = new File(dir, FileDownloadUtil.getAvailableFileName(fileName, dir));
        String result = FileDownloader.downloadFile(url, file.getAbsolutePath());
        if (!"success".equals(result)) {
            file.delete();
            throw new IOException(result);
        }
        return file;
    }
}
