/*
 * Resolves the server base path from a path stored through ServicePathManager, falling back to a
 * built-in resource. refreshServicePath asks the server for the path through PageLoader, and the
 * JSON reply is handled by JsonCallbackHandler. saveServicePath stores or clears the path and,
 * when the path changes and login is needed, schedules a notice.
 */
package selnotia.http;

import android.content.Context;

import com.selnotia.PageLoader;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.util.AppLog;
import selnotia.util.ServicePathManager;
import selnotia.hjlly.R;

import org.json.JSONObject;

public class HttpUtil {
	
	public static String TAG = "HttpUtil-TAG";
	
	Context context = null;
	PageLoader hostLoader = null;
	ServicePathManager remoteHost = null;
	
	//定义一个响应回调接口
	public interface ResultCallback {
        void onResult(JSONObject json);
    }
	ResultCallback listener = null;
	PageLoader.PageLoadListener callback = new JsonCallbackHandler(this);
	
	public HttpUtil(Context ctx){
		context = ctx;		
		remoteHost = new ServicePathManager(context, context.getString(R.string.remote_host_server_path_sec) );
	}
	
	/* 向服务器查询服务地址：变更时保存，refresh时提示重新登录 */
	public void refreshServicePath(ResultCallback resultListener){
		listener = resultListener;
		hostLoader = new PageLoader(context);
		hostLoader.attach(callback);
		hostLoader.request(R.string.get_service_host_url);
	}
	
	public String buildUrl(int urlResId){
		String ret = null;
		// Returns null for a non-positive resource id or a missing context.
		if( urlResId > 0 && context != null ){
			ret = ImageUrlUtil.getUrl(context, urlResId);
			AppLog.log(TAG,"url:" + ret);
		}else{
			ret = null;
		}
		return ret;
	}
	
	public  String getServicePath(){
		
		String ret = null;
		
		if( context == null ){
			ret = null;
		}else{
			ret = remoteHost.getPath( context.getString(R.string.remote_service_path));
			// No saved path yet, so the built-in shop host resource is used.
			if( ret == null ){
				ret = context.getString(R.string.shop_service_host);
			}
		}
		
		return ret;
	}
	
	boolean saveServicePath(String url, boolean needLogin){
		AppLog.log(TAG,"into  saveServicePath path：" + url + " needLogin:" + needLogin); 
    	String oldUrl = getServicePath();
    	// A null url never triggers the change notice; it clears the stored path below instead.
    	if( !oldUrl.equals(url) && url != null ){
    		AppLog.log(TAG,"get new-server-url:" + url + " old:" + oldUrl); 
    		if( needLogin ){
    			// Delayed 500 ms on the loader's handler, so refreshServicePath must already have
    			// set hostLoader.
    			hostLoader.handler.postDelayed( new ServerChangedToast(this), 500L);
    		}
    	}
		boolean ret = false;
    	if( url != null ){
    		ret = remoteHost.savePath( context.getString(R.string.remote_service_path), url );
    	}else{
    		ret = remoteHost.clearPath( context.getString(R.string.remote_service_path));
    	}
    	AppLog.log(TAG,"save new-url:" + url + " old-url:" + oldUrl); 
		return ret;
	}
	
		
	
	
}
