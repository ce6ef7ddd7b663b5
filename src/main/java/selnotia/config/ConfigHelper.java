package selnotia.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置（selnotia.shuiji.namespace）：会话、设备号等
 */
public class ConfigHelper {

    private final Context context;
    private final SharedPreferences prefs;

    public ConfigHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("selnotia.shuiji.namespace", 0);
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return 未存储时为null
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /**
     * @param prefix 键的前缀，""为不加前缀
     */
    public boolean write(String key, String value, String prefix) {
        return prefs.edit().putString(prefix + key, value).commit();
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
