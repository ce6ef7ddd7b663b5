package selnotia.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

/**
 * 本地配置（selnotia.shuiji.namespace）；会话的 ibg_udid、session_id、safe_md5 是登录存在 SettingsPrefs 的那份
 */
public class ConfigHelper {

    private final Context context;
    private final SharedPreferences prefs;

    public ConfigHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("selnotia.shuiji.namespace", Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    /**
     * @return 未存储时为null
     */
    public String getString(String key) {
        SettingsPrefs session = SettingsPrefs.getInstance();
        switch (key) {
            case "ibg_udid":
                return session.getSUdid();
            case "session_id":
                return session.getSId();
            case "safe_md5":
                return session.getSafeMd5();
            default:
                return prefs.getString(key, null);
        }
    }

    /**
     * @param prefix 键的前缀，""为不加前缀
     */
    public boolean write(String key, String value, String prefix) {
        return putSession(prefix + key, value) || prefs.edit().putString(prefix + key, value).commit();
    }

    public boolean remove(String key) {
        return putSession(key, null) || prefs.edit().remove(key).commit();
    }

    private static boolean putSession(String key, String value) {
        SettingsPrefs session = SettingsPrefs.getInstance();
        switch (key) {
            case "ibg_udid":
                session.setSUdid(value);
                return true;
            case "session_id":
                session.setSId(value);
                return true;
            case "safe_md5":
                session.setSafeMd5(value);
                return true;
            default:
                return false;
        }
    }
}
