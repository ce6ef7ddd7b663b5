/*
 * Downloads an image over HTTP and decodes it into a downsampled Bitmap, returning null on any
 * failure. Each fetchBitmap call builds its own client through createClient, which registers it in
 * clients, and removes it on every exit path. shutdownClients drains whatever is still listed and
 * shuts each client down.
 */
package selnotia.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.LinkedList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import selnotia.util.AppLog;

public class HttpImageLoader 
{
	public static String TAG = "HttpImage-TAG";
	
	public int connectTimeout = 20*1000;
	public int socketTimeout = 30*1000;
	
	public int maxImageBytes = 6*1024*1024;
	
	/**
	 * Clients whose fetch has not finished yet.
	 */
	LinkedList<DefaultHttpClient> clients = new LinkedList<DefaultHttpClient>();
	
	/**
	 * Timeouts are read when the client is built, so later changes affect only later fetches.
	 */
	DefaultHttpClient createClient() {
		DefaultHttpClient client = new DefaultHttpClient();
		clients.add(client);
		HttpParams httpParameters = new BasicHttpParams();
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters, connectTimeout);
		// Set the default socket timeout (SO_TIMEOUT) 
		// in milliseconds which is the timeout for waiting for data.
		HttpConnectionParams.setSoTimeout(httpParameters, socketTimeout);
		client.setParams(httpParameters);
		return client;
	}

	public Bitmap fetchBitmap(String url)  
	{
		Bitmap bitmap = null;
	
		HttpGet httpRequest = new HttpGet(url);  
		DefaultHttpClient client = createClient();
		try  
		{  
			HttpResponse httpResponse = client.execute(httpRequest);  
			int code = httpResponse.getStatusLine().getStatusCode();
			if( code != HttpStatus.SC_OK ){
				AppLog.log(TAG,"Error " + code);
				clients.remove(client); // stopped
				return bitmap;
			}
	        HttpEntity entity = httpResponse.getEntity();  
	        if( entity != null ){
	        	InputStream is = null;
	        	Bitmap decoded;
	        	try {
	        		is = entity.getContent();
	        		// Rejects the body when the stream reports more than maxImageBytes readable;
	        		// the finally blocks below still close the stream and shut the client down.
	        		if( is.available() > maxImageBytes ){
	        			is.close();
	        			clients.remove(client); // stop
	        			return null;
	        		}
	        		BitmapFactory.Options options = new BitmapFactory.Options();
	        		options.inPreferredConfig = Bitmap.Config.RGB_565;
	        		// Halves width and height: a 1000x800 image decodes to 500x400, which at two
	        		// bytes per RGB_565 pixel is 400,000 bytes.
	        		options.inSampleSize = 2;
	        		// An undecodable body gives null, which becomes the method's result.
	        		decoded = BitmapFactory.decodeStream(is, null, options);
	        		clients.remove(client);
	        	}finally{
	        		if( is != null){
	        			is.close();
	        		}
	        		entity.consumeContent();
	        	}
	        	bitmap = decoded;
	        }else{
	        	clients.remove(client);
	        }
		} catch (Exception e){  
			AppLog.log(TAG,""+ e.getLocalizedMessage());
	    	e.printStackTrace();  
	    	clients.remove(client);
	     } finally {
	    	// Runs on every path, early returns included, so each per-call client is shut down.
	    	client.getConnectionManager().shutdown();
	     }
		return bitmap;
	}  
	
	public void shutdownClients() {
        // Counted once up front because each pass removes the head and shrinks the list.
        int count = clients.size();
        for( int i=0; i < count; i++){
        	try {
        		HttpClient c = clients.remove();
        		if( c != null ){
        			c.getConnectionManager().shutdown();
        		}
        		
        	}catch (Exception e) {
				e.printStackTrace();
			}
        }
	}

	
}
