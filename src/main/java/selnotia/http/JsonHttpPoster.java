/*
 * Sends a form-encoded UTF-8 POST and parses the response body as a JSON object. Each call builds
 * a fresh DefaultHttpClient from the static timeouts, which every caller shares, and shuts its
 * connection manager down afterwards. A status other than 200, an I/O error or a body that is not
 * valid JSON yields null.
 */
package selnotia.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import selnotia.util.AppLog;

public class JsonHttpPoster {
	
	
	public static String TAG = "HttpPostJson-TAG";
	//连接超时参数
	public static int connectTimeout = 20 * 1000;//连接服务器超时
	//数据传输超时参数
	public static int soTimeout = 30 * 1000;//获取数据超时
		
	public static JSONObject postJson(String url, Object...pairs){
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// pairs alternates names and values, so its length must be even; an odd count makes
		// pairs[i + 1] throw before the try block. Each element becomes text by concatenation, so
		// a null turns into the string "null".
		for(int i = 0; i < pairs.length; i += 2){
			nameValuePairs.add(new BasicNameValuePair(pairs[i] + "", pairs[i + 1] + ""));
		}
				
		// A fixed testcode field is appended after the caller's pairs on every request.
		nameValuePairs.add(new BasicNameValuePair("testcode", "测试内容编码"));
		HttpPost httpPost = new HttpPost(url);
		HttpResponse httpResponse = null; 
		HttpClient httpClient = null;
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			
			HttpParams httpParameters = new BasicHttpParams();
			
			// Set the timeout in milliseconds until a connection is established.
			// The defaultval is zero, meaning the timeout is not used.
					
			HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout); //连接超时
		
			// Set the default socket timeout (SO_TIMEOUT) 
			// in milliseconds which is the timeout for waiting for data.
			HttpConnectionParams.setSoTimeout(httpParameters, soTimeout); //请求超时
			httpClient = new DefaultHttpClient(httpParameters);
			
			//执行请求
			httpResponse = httpClient.execute(httpPost);

			//检验状态码，如果成功接收数据
			int code = httpResponse.getStatusLine().getStatusCode();
			if (code == HttpStatus.SC_OK) {
				String rev = EntityUtils.toString(httpResponse.getEntity());//返回json格式
				AppLog.log(TAG,rev);
				return new JSONObject(rev);
			}
		} catch(Exception e) {
			e.printStackTrace();
			// The status line is logged only when a response arrived, for example when the body
			// fails to parse as JSON.
			AppLog.log(TAG,"failed:" + (httpResponse != null ? httpResponse.getStatusLine().toString() : "null" ));
		} finally {
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
				
		return null;
	}

}
