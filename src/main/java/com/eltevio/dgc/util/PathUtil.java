package com.eltevio.dgc.util;

import com.eltevio.dgc.MainApplication;

import java.io.File;

/**
 * 应用的文件目录
 */
public class PathUtil {
    public static String getDirectory() {
        File dir = MainApplication.getContext().getExternalFilesDir(null);
        return (dir != null ? dir : MainApplication.getContext().getFilesDir()).getAbsolutePath();
    }

    public static String getCachePath() {
        return getDirectory() + File.separator + "cache";
    }

    public static String getDownloadPath() {
        return getDirectory() + File.separator + "download";
    }

    public static String getPhotoSavePath() {
        return getDirectory() + File.separator + "photo";
    }
}
