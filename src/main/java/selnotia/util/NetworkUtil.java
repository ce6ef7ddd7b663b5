package selnotia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.MainApplication;

/**
 * 网络状态.
 */
public class NetworkUtil {

    /**
     * @return -1 无网络，1 移动网络，2 wifi等其他网络
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 2;
    }

    public static boolean isNetworkAvailable() {
        return getNetworkType(MainApplication.getAppContext()) != -1;
    }
}
