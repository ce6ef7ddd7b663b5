/*
 * Receives a page loader's JSON reply for HttpUtil, turning it into a saveServicePath call and
 * forwarding failures to the owner's listener.
 */
package selnotia.http;

import com.selnotia.PageLoader;

import selnotia.util.AppLog;

import org.json.JSONObject;

class JsonCallbackHandler implements PageLoader.PageLoadListener {
	final HttpUtil owner;
    
    JsonCallbackHandler(HttpUtil owner){
		this.owner = owner;
	}
    @Override
    public void onLoadFinish(){}
	
	@Override
	public boolean onPageData(JSONObject json) {
		boolean needLogin = false;
		try {
			// A missing "refresh" key means false; a null json throws here, is printed, and leaves
			// it false.
			needLogin = json.has("refresh") ? json.getBoolean("refresh") : false;
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// When "ret" is missing or not boolean the catch only logs, so saveServicePath is
			// skipped entirely.
			if( json != null && json.getBoolean("ret") ){
				String url = json.getString("val");
				boolean ret = owner.saveServicePath(url , needLogin);
				AppLog.log(HttpUtil.TAG,"saveServicePath-ret:" + ret); 
			}else{
				AppLog.log(HttpUtil.TAG,"json-str:" + json);
				boolean ret = owner.saveServicePath( null , needLogin);
				AppLog.log(HttpUtil.TAG,"saveServicePath(null)-ret:" + ret); 
			}
			
		}catch(Exception e){
			e.printStackTrace();
			AppLog.log(HttpUtil.TAG,e != null ? e.getLocalizedMessage() : "null" ); 
		}
		return false;
	}
	
	@Override
	public boolean onPageFailed(JSONObject json) {		
			// A null listener silently drops the failure.
			if( owner.listener != null ){
				owner.listener.onResult(json);
			}
		return false;
	}
}
