package com.eltevio.dgc.util;

import java.io.File;

public class FileUtil {
    /**
     * 删除文件或整个目录
     */
    public static void delete(String path) {
        delete(new File(path));
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
