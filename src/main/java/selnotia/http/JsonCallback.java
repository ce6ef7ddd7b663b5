/*
 * Receives one result per request; HttpAsync may pass a JSON object or null.
 */
package selnotia.http;

import org.json.JSONObject;

public interface JsonCallback {
	public void onResult(JSONObject json);
}
