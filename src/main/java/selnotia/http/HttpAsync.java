/*
 * Sends form and multipart POSTs on background threads and hands each outcome to a JsonCallback on
 * that thread. postForm and postFormById reload session fields from prefs, refresh the network
 * status, append session parameters and start a PostJsonThread; uploadFile and uploadAttachment
 * start an UploadThread. A 200 response is parsed to JSON, and when isSessionOk rejects it the
 * thread fetches a new session from sessionUrl, stores it through refreshSession and reports
 * session_failed instead of retrying. Connection failures become error objects through
 * handleConnectError. Each run stores its new client in the shared httpClient field, which
 * closeConnections shuts down.
 */
package selnotia.http;

import android.content.Context;

import selnotia.config.ConfigHelper;
import selnotia.hjlly.R;
import selnotia.util.AppLog;
import selnotia.util.NetworkUtil;

import java.io.File;
import java.net.UnknownHostException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.waychel.tools.http.client.multipart.MultipartEntity;
import com.waychel.tools.http.client.multipart.MultipartMode;
import com.waychel.tools.http.client.multipart.content.FileBody;
import com.waychel.tools.http.client.multipart.content.StringBody;
import com.waychel.tools.http.entity.GzipResponseEntity;

public class HttpAsync {
	private  final boolean enabled = true;
	
	/**
	 * Both timeouts are in milliseconds, 60 seconds to connect and 600 seconds between reads;
	 * threads read them when they run.
	 */
	public int connectTimeout = 60*1000;
	public int socketTimeout = 600*1000;
	
	protected ConfigHelper prefs = null;
	protected String sessionId = null;
	protected String udid = null;
	protected String safeMd5 = null;
	protected String networkStatus;
	protected String shopServiceHost=null;
	
	protected String ibgKind;
	protected String ibgVersion;
	
	protected  String sessionUrl = null;
	protected  String udidUrl = null;
	
	/*登陆错误*/
	public String loginError=null;
	
	protected DefaultHttpClient httpClient = null;
	
	protected HttpUtil urlHelper = null;

	
	/**
	 * Session fields, host, kind, version and both session URLs are filled only for a non-null
	 * config; postForm and postFormById read prefs through loadSession, so they need one.
	 */
	public HttpAsync(ConfigHelper config) {
		prefs = config;
		if (config != null) {
			this.loadSession();
			urlHelper = new HttpUtil(config.getContext());
			shopServiceHost=config.getContext().getString(R.string.shop_service_host);
			
			ibgKind=config.getContext().getString(R.string.ibg_kind);
			ibgVersion=config.getContext().getResources().getString(R.string.version);
			
			sessionUrl=this.urlHelper.buildUrl( R.string.get_sessionid_url);
			udidUrl=this.urlHelper.buildUrl( R.string.phone_user_udid_url);
		}
	}
	
	public ConfigHelper getPrefs() {
		return prefs;
	}
	
	public Context getContext(){
		if(prefs != null){
			return prefs.getContext();
		}
		return null;
	}
	
	/**
	 * Called before every form post so requests carry the latest stored session id, udid and
	 * safe_md5 values; also clears loginError.
	 */
	protected void loadSession() {
		loginError=null;
		
		sessionId = prefs.getString("session_id");
		udid = prefs.getString("ibg_udid");
		
		safeMd5= prefs.getString("safe_md5");
	}
	
	
	protected void updateNetworkStatus() {
		// Setting the DNS cache lifetime to zero makes the JVM look host names up again instead of
		// reusing cached addresses.
		Security.setProperty("networkaddress.cache.ttl", "0");
		
		if(prefs == null || prefs.getContext() == null) return;
		// -1 maps to "no", 1 to "2G/3G" and any other value to "wifi"; without prefs or a context
		// the previous value is kept.
		int networkState = NetworkUtil.getNetworkType(prefs.getContext());
		if (networkState == -1 ) {
			networkStatus="no";
		}else if (networkState == 1) {
			networkStatus="2G/3G";
		}else {
			networkStatus="wifi";
		}
	}
	
	protected void addHeaders(org.apache.http.client.methods.HttpRequestBase post) {
		
		// Only PostJsonThread adds this header and calls decodeGzipResponse; UploadThread uses
		// neither.
		post.setHeader("Accept-Encoding", "gzip, deflate");
		
	}
	
	protected boolean handleConnectError(Exception e, JsonCallback callback){
		// Any exception counts as a lost connection when the device reports no network, whatever
		// its type.
		if ((e instanceof HttpHostConnectException || e instanceof UnknownHostException)
				|| NetworkUtil.getNetworkType(prefs.getContext()) == -1) {
			e.printStackTrace();

			JSONObject rj = new JSONObject();
			try {
				rj.put("ret", false);
				rj.put("connect_failed", true);
				rj.put("msg", "无法联网");
			} catch (Exception e3) {
			}
			callback.onResult(rj);
			// Returning true tells the thread the callback has already received an object with ret
			// false and connect_failed true.
			return true;
		} else if (e instanceof ConnectTimeoutException) {
			e.printStackTrace();

			JSONObject rj = new JSONObject();
			try {
				rj.put("ret", false);
				rj.put("connect_failed", true);
				rj.put("msg", "网络繁忙");
			} catch (Exception e3) {
			}
			callback.onResult(rj);
			return true;
		}
		
		// Other exceptions are left to the calling thread, which builds its own error result.
		return false;
	}
	
	protected void decodeGzipResponse(HttpResponse response) {
		HttpEntity entity = response.getEntity();
		Header h = entity.getContentEncoding();
		if (h != null) {
			HeaderElement[] codecs = h.getElements();
			for (HeaderElement c : codecs) {
				// A gzip element swaps in a GzipResponseEntity, so the later EntityUtils.toString
				// reads decompressed text.
				if (c.getName().equalsIgnoreCase("gzip")) {
					response.setEntity(new GzipResponseEntity(entity));
					AppLog.info("HttpAsyn-TAG", "decode rsp from gzip!");
				}
			}
		}
	}
	
	public boolean isSessionOk(JSONObject rj){
		// Reports a bad session only when ret is false and msg is exactly "session_error"; null
		// input, other messages, or a missing ret or msg key (the exception is caught) all count
		// as ok.
		boolean ret=true;
		if(rj==null) return ret;
		
		try {
			if(rj == null) return ret;
			if(!rj.getBoolean("ret")){
				if(rj.getString("msg").equals("session_error"))
					ret=false;
			}
		} catch (Exception e3) {
			AppLog.info("HttpAsyn-TAG", ""+(e3 != null ? e3.getLocalizedMessage() : "null"));
		}
		return ret;
	}
	
	
	public void postForm(String url,JsonCallback callback,
			Object... keyValues){
		this. loadSession();
		this.updateNetworkStatus();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		int pos = 0;
		// Arguments are read as key, value pairs converted by string concatenation, so
		// postForm(url, cb, "page", 2) sends page=2, a null becomes "null", and an odd count
		// throws ArrayIndexOutOfBoundsException in the caller's thread.
		while (pos < keyValues.length) {
			params.add(new BasicNameValuePair(keyValues[pos] + "", keyValues[pos + 1] + ""));
			pos += 2;
		}
		//test code
		params.add(new BasicNameValuePair("testcode","测试内容编码"));
		// Session and client fields follow the caller's pairs on every form post.
		params.add(new BasicNameValuePair("s_id", sessionId));
		params.add(new BasicNameValuePair("s_udid", udid));
		params.add(new BasicNameValuePair("s_ibg_kind", ibgKind));
		params.add(new BasicNameValuePair("s_ibg_ver", ibgVersion));
		params.add(new BasicNameValuePair("s_net_status", networkStatus));
		
		new PostJsonThread(url,params,callback).start();
	}
	
	public void postFormById(int urlId,JsonCallback callback,
			Object... keyValues){
		this. loadSession();
		this.updateNetworkStatus();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		int pos = 0;
		while (pos < keyValues.length) {
			params.add(new BasicNameValuePair(keyValues[pos] + "", keyValues[pos + 1] + ""));
			pos += 2;
		}
		
		params.add(new BasicNameValuePair("s_id", sessionId));
		params.add(new BasicNameValuePair("s_udid", udid));
		params.add(new BasicNameValuePair("s_ibg_kind", ibgKind));
		params.add(new BasicNameValuePair("s_ibg_ver", ibgVersion));
		params.add(new BasicNameValuePair("s_net_status", networkStatus));
		
		// Same as postForm minus the testcode field, with the URL built from a string resource id.
		String url=this.urlHelper.buildUrl(urlId);
		new PostJsonThread(url,params,callback).start();
	}
	
	/**
	 * params are field name, value pairs; unlike the form posts, no session fields are added and
	 * the session is not reloaded.
	 */
	public void uploadFile(String url, String fieldName, File file, JsonCallback callback,
			String... params) {
		new UploadThread(url, fieldName, file, callback, params).start();
	}
	
	/**
	 * Starts the same UploadThread as uploadFile.
	 */
	public void uploadAttachment(String url, String fieldName, File file, JsonCallback callback,
			String... params) {
		new UploadThread(url, fieldName, file, callback, params).start();
	}

	
	/**
	 * A ret of true stores the new session_id and returns true; ret false clears the stored login
	 * phone, udid and session id and sets loginError to "udid-err"; a missing key is logged and
	 * gives false.
	 */
	boolean refreshSession(JSONObject rj) {
		boolean ret = false;

		if (rj == null) return ret;

		try {
			AppLog.info("HttpAsyn-TAG", "session-id-json:ret=" + rj.optBoolean("ret"));
			if (rj != null && rj.getBoolean("ret")) {
				sessionId=rj.getString("session_id");
				prefs.write("session_id", sessionId,"");
				ret = true;
			} else if(rj != null && !rj.getBoolean("ret")){
				if(prefs.getString("login_phone")!=null)
                    prefs.remove("login_phone");
                prefs.remove("ibg_udid");
                prefs.remove("session_id");
                loginError="udid-err";
			} 
		} catch (Exception e1) {
			AppLog.error("HttpAsyn-TAG", "" + (e1 != null ? e1.getLocalizedMessage() : "null"));
		}

		return ret;
	}
	
	
	public void closeConnections() {
		// Only the client from the most recent run is shut down, because every thread overwrites
		// the field.
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			AppLog.info("HttpAsyn-TAG", "connect shutdown!");
		}
	}

	class UploadThread extends Thread {
		MultipartEntity entity = null;
		HttpPost post = null;
		HttpResponse rsp = null;

		JsonCallback callback = null;

		public UploadThread(String url, String fieldName, File file, JsonCallback callback, String... params) {
			// Parts are built here, on the caller's thread; if one fails the exception is logged,
			// rsp is still null so the log shows "null", and the post may be sent without an
			// entity.
			entity = new MultipartEntity(MultipartMode.BROWSER_COMPATIBLE);
			this.callback = callback;

			post = new HttpPost(url);
			rsp = null;

			try {
				
				for (int pos = 0; pos < params.length; pos += 2) {
					entity.addPart(params[pos], new StringBody(params[pos + 1]));
				}
				
				//test code
				entity.addPart("testcode", new StringBody("测试内容编码"));

				entity.addPart(fieldName, new FileBody(file));

				post.setEntity(entity);
			} catch (Exception e) {
				e.printStackTrace();
				AppLog.error("HttpAsyn-TAG", "failed:" + (rsp != null ? rsp.getStatusLine().toString() : "null"));
			}

		}

		@Override
		public void run() {

			try {
				
				BasicHttpParams mhttpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(mhttpParams, connectTimeout);
				HttpConnectionParams.setSoTimeout(mhttpParams, socketTimeout);

				// Each run creates its own client with the timeouts and stores it in the shared
				// field.
				httpClient = new DefaultHttpClient(mhttpParams);
				
				
				rsp = httpClient.execute(post);
				if (rsp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String ret = EntityUtils.toString(rsp.getEntity());
					AppLog.info("HttpAsyn-TAG", ret);
					JSONObject rj = new JSONObject(ret);
					
					if(isSessionOk(rj)){
						callback.onResult(rj);
					}else{
						// The new session is requested synchronously on this thread; the original
						// request is not repeated, and the caller gets session_failed with a
						// timeout or refresh message depending on refreshSession.
						JSONObject sessionJson=JsonHttpPoster.postJson(sessionUrl, "udid", udid,"safe_md5",safeMd5);
						boolean refreshed=refreshSession(sessionJson);
						
						String msg="";
						if(!refreshed)
							msg=prefs.getContext().getString(R.string.session_timeout);
						else
							msg=prefs.getContext().getString(R.string.session_refresh);
						
						JSONObject rj2 = new JSONObject();
						try {
							rj2.put("ret", false);
							rj2.put("session_failed", true);
							rj2.put("msg", msg);
						} catch (Exception e3) {
						}
						
						callback.onResult(rj2);
					}
				} else {
					AppLog.info("HttpAsyn-TAG", "HttpPostJsonThread-http-status:" + rsp.getStatusLine().getStatusCode());
					// A non-200 upload passes null, whereas PostJsonThread passes an object with
					// the status code.
					callback.onResult(null);
				}

			} catch (Exception e) {
				if (!handleConnectError(e,callback)) {
					e.printStackTrace();
					AppLog.error("HttpAsyn-TAG", "failed:" + (rsp != null ? rsp.getStatusLine().toString() : "null"));

					callback.onResult(null);
				}
			}

		}

	}
	
	class PostJsonThread extends Thread {
		JsonCallback callback = null;
		String url = null;
		List<NameValuePair> params = null;

		public PostJsonThread(String url, List<NameValuePair> params, JsonCallback callback) {
			this.url = url;
			this.params = params;
			this.callback = callback;
		}

		@Override
		public void run() {
			// Cleared at the start of each post so a udid error from an earlier run does not
			// remain.
			loginError=null;

			AppLog.info("HttpAsyn-TAG", "into HttpPostJsonThread run");

			HttpPost post = new HttpPost(url);
			HttpResponse rsp = null;

			try {
				// Form fields are encoded as UTF-8 so non-ASCII values survive.
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

				BasicHttpParams mhttpParams = new BasicHttpParams();
				HttpConnectionParams.setConnectionTimeout(mhttpParams, connectTimeout);
				HttpConnectionParams.setSoTimeout(mhttpParams, socketTimeout);

				httpClient = new DefaultHttpClient(mhttpParams);
				
				addHeaders(post);
				
				rsp = httpClient.execute(post);
				if (rsp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					
					decodeGzipResponse(rsp);
					String ret = EntityUtils.toString(rsp.getEntity());
					AppLog.info("HttpAsyn-TAG", "ret-len:"+ret.length());
					AppLog.info("HttpAsyn-TAG", "ret-json:"+ret);
					JSONObject rj = new JSONObject(ret);
					
					if(isSessionOk(rj)){
						callback.onResult(rj);
					}else{
						JSONObject sessionJson=JsonHttpPoster.postJson(sessionUrl, "udid", udid,"safe_md5",safeMd5);
						boolean refreshed=refreshSession(sessionJson);
						
						String msg="";
						if(!refreshed)
							msg=prefs.getContext().getString(R.string.session_timeout);
						else
							msg=prefs.getContext().getString(R.string.session_refresh);
						
						JSONObject rj2 = new JSONObject();
						try {
							rj2.put("ret", false);
							rj2.put("session_failed", true);
							rj2.put("msg", msg);
						} catch (Exception e3) {
						}
						
						callback.onResult(rj2);
					}
				} else {
					AppLog.info("HttpAsyn-TAG", "HttpPostJsonThread-http-status:" + rsp.getStatusLine().getStatusCode());
					
					JSONObject rj = new JSONObject();
					rj.put("ret", false);
					// Callers get ret false with a message ending in the HTTP status code, for
					// example 500.
					rj.put("msg", "请求出了问题:"+rsp.getStatusLine().getStatusCode());
					callback.onResult(rj);
				}
			} catch (Exception e) {
				if (!handleConnectError(e,callback)) {

					AppLog.info("HttpAsyn-TAG", "failed:" + (rsp != null ? rsp.getStatusLine().toString() : "null"));
					
					try{
						// Other failures are serialized from a ResultApi with ret false and the
						// exception text as msg, then reparsed as a JSONObject; if that fails the
						// error is only logged and the callback is not called.
						com.google.gson.Gson gson = new com.google.gson.Gson();
						com.eltevio.dgc.entity.api.ResultApi resultApi = new com.eltevio.dgc.entity.api.ResultApi();
						resultApi.setRet(false);
						resultApi.setMsg(""+e);
						JSONObject rj = new JSONObject(gson.toJson(resultApi));
						
						callback.onResult(rj);
					}catch(Exception e2){
						com.waychel.tools.log.Logger.log(e.getMessage(), e);
					}
				}
			}
		}

	}
}
