package selnotia.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存服务器地址（按名字存取）.
 */
public class ServicePathManager {

    private final SharedPreferences prefs;

    public ServicePathManager(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getPath(String key) {
        return prefs.getString(key, null);
    }

    public boolean savePath(String key, String path) {
        return prefs.edit().putString(key, path).commit();
    }

    public boolean clearPath(String key) {
        return prefs.edit().remove(key).commit();
    }
}
