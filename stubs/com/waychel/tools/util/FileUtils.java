/*
 * Stand-in for the com.waychel.tools toolkit's file helper (an outside library that can't be had):
 * files by name in the device's picture folder; called members only.
 */
package com.waychel.tools.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    public static String getPath(String filename) {
        return getFile(filename).getAbsolutePath();
    }

    public static File getFile(String filename) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, filename);
    }
}
