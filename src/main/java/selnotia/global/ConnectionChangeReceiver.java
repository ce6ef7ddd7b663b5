/*
 * Turns a connectivity broadcast into an image-loading policy and a network status that the rest
 * of the app can read. onReceive first takes the stored "net_down_img" preference as the default
 * for AppConfig.notLoadFromNetwork. It then lets getNetworkType override that default: Wi-Fi
 * forces loading on, no network forces it off, and mobile keeps the preference. Finally it stores
 * a "No"/"Wifi"/"Mobile" label in SettingsPrefs, posts a NetWorkEvent on the default EventBus and
 * re-broadcasts NET_STATUS_ACTION, so listeners on either channel read the flag after it has been
 * updated.
 */
package selnotia.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltevio.dgc.entity.event.NetWorkEvent;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.selnotia.config.AppConfig;

import selnotia.util.AppLog;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	public static String TAG = "ConnectionChangeReceiver-TAG";
	/**
	 * Action of the broadcast sent at the end of onReceive, for receivers that listen to local
	 * network changes instead of the EventBus.
	 */
	public static String NET_STATUS_ACTION = "selnotia.net_status.change";
	@Override
	public void onReceive(Context context, Intent intent) 
	{
		if ( context == null )
			return ;
		
		// A missing preference reads as true, so loading is allowed by default; only the mobile
		// case (type 1) keeps this value.
		AppConfig.notLoadFromNetwork = ! context.getSharedPreferences("selnotia.shuiji.namespace", Context.MODE_PRIVATE).getBoolean("net_down_img", true);
		int curNetworkType = this.getNetworkType(context);  
		if ( curNetworkType == 2 )
		{
			AppConfig.notLoadFromNetwork = false;
		}else if ( curNetworkType == 0 ){
			AppConfig.notLoadFromNetwork = true;
		}
		
		AppLog.debug(TAG, "bNotLoadFromNetWork:" + AppConfig.notLoadFromNetwork);
		// Maps 0 to "No", 2 to "Wifi" and anything else (1) to "Mobile".
		SettingsPrefs.getInstance().setSNetStatus(curNetworkType == 0 ? "No" : curNetworkType == 2 ? "Wifi" : "Mobile");
		EventBus.getDefault().post(new NetWorkEvent());
		
        //发送广播  
		context.sendBroadcast(new Intent(NET_STATUS_ACTION));		
		
	}
	
	/**
	 * Mobile is tested before Wi-Fi, so when both report CONNECTED or CONNECTING the result is 1,
	 * not 2; a CONNECTING state already counts as connected.
	 */
	public int getNetworkType(Context context)  
    {  
        int netType = 0;    //0: NONE       1: Mobile Net         2: Wifi  
          
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);   
        
        if( connMgr == null )  
            return netType;  
          
        NetworkInfo nMobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);   
        NetworkInfo nWifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  
        
        // With neither network type available the method returns 0, the same result as both being
        // disconnected.
        if(nMobile==null && nWifi==null)  
            {  
            return netType;  
            }

        boolean mobileConnected = nMobile != null && (nMobile.getState() == NetworkInfo.State.CONNECTED || nMobile.getState() == NetworkInfo.State.CONNECTING);  
        boolean wifiConnected = nWifi != null && (nWifi.getState() == NetworkInfo.State.CONNECTED || nWifi.getState() == NetworkInfo.State.CONNECTING);  
          
        if(mobileConnected){  
            netType = 1;  
        }else if(wifiConnected){  
            netType = 2;  
        }else{  
            netType = 0;  
        }  
          
        return netType;  
    }

}
