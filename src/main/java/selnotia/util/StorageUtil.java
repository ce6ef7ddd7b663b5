package selnotia.util;

import android.content.Context;

import java.io.File;

/**
 * 应用的存储目录
 */
public class StorageUtil {

    /**
     * @return 外部存储（没有时为内部存储）下的子目录，已创建
     */
    public static String getStoragePath(Context context, String subdir) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, subdir);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
