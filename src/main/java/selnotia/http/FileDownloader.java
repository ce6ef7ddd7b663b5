/*
 * Downloads one URL with a blocking GET and writes the body to filePath, returning a status string
 * instead of throwing: "success", "failed", "create new file failed!" or a message with the HTTP
 * code. A non-200 status returns before the file is touched, and a response with no entity returns
 * "failed" without writing anything.
 */
package selnotia.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import selnotia.util.AppLog;

public class FileDownloader {
	public static String downloadTag = "HttpDownBinFile-TAG";
	
	public static String downloadFile(String url, String filePath) {
		String ret = "failed";

		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet getRequest = new HttpGet(url);

		try {
			HttpResponse getResponse = client.execute(getRequest);
			final int statusCode = getResponse.getStatusLine().getStatusCode();

			if (statusCode != HttpStatus.SC_OK) {
				AppLog.info(downloadTag, "Error " + statusCode);
				return "http no ok! ErrorCode:" + statusCode;
			}

			HttpEntity getResponseEntity = getResponse.getEntity();

			if (getResponseEntity != null) {

				InputStream httpContentStream = null;
				FileOutputStream fos = null;

				try {
					httpContentStream = getResponseEntity.getContent();

					File newFile = new File(filePath);
					// Any existing file is deleted first because createNewFile returns false when
					// the file already exists.
					if (newFile != null)
						newFile.delete();
					if (newFile != null && newFile.createNewFile()) {

						fos = new FileOutputStream(newFile);
						
						AppLog.info(downloadTag,"available:"+httpContentStream.available());
						
						int readLimit = 1024;
						byte[] bytes = new byte[readLimit];
						int numRead = 0;
						// Copies in 1024-byte chunks until read returns -1 or 0.
						while ((numRead = httpContentStream.read(bytes, 0, readLimit)) > 0) {
							AppLog.info(downloadTag,"available:"+httpContentStream.available()+" len:"+numRead);
							fos.write(bytes, 0, numRead);
						}
						fos.close();
						httpContentStream.close();

						ret = "success";
					}else{
						AppLog.info(downloadTag,"create new file failed!");
						ret = "create new file failed!";
					}

				} catch (Exception e) {
					e.printStackTrace();
					ret = "failed";

				} finally {
					if (fos != null)
						fos.close();
					if (httpContentStream != null)
						httpContentStream.close();
					// Runs whether or not the copy succeeded, releasing the entity's content.
					getResponseEntity.consumeContent();

				}

			}

		} catch (Exception e) {
			AppLog.info(downloadTag, "" + e.getLocalizedMessage());
			ret = "failed";
		}

		return ret;
	}
}
