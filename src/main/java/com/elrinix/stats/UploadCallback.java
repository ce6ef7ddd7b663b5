package com.elrinix.stats;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class UploadCallback extends JsonHttpResponseHandler {
	private final boolean isEnd;
	private final Context appContext;

	UploadCallback(boolean isEnd, final Context context) {
		this.isEnd = isEnd;
		this.appContext = context;
	}

	// 上传成功且不是结束时，清空待上传数据和最后一次成功上传的时间信息
	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		if (false == isEnd) {
			SharedPreferences uploadPreferences = PreferencesHelper
					.getUploadPrefs(appContext);
			SharedPreferences.Editor uploadEditor = uploadPreferences.edit();
			uploadEditor.putString("upload_info", "");
			uploadEditor.putString("last_success_time_info", "");
			uploadEditor.commit();
		}
	}

	// 1.如果上传失败，检查是不是结束，如果是就不进行处理
	// 2.如果不是，且没有记录最后一次成功的时间信息，则记录当前Session的时间信息
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable e,
			JSONObject errorResponse) {
		if (false == isEnd) {
			SharedPreferences preferences = PreferencesHelper
					.getUploadPrefs(appContext);
			String lastTimeStr = preferences.getString(
					"last_success_time_info", "");
			if (null == lastTimeStr || "".equals(lastTimeStr)) {
				SharedPreferences generalPreferences = PreferencesHelper
						.getGeneralPrefs(appContext);
				long start = generalPreferences.getLong("session_start_time", 0);
				long end = generalPreferences.getLong("session_end_time", 0);
				String session = generalPreferences.getString("session_id", "");

				String timeStr = Long.toString(start);
				timeStr += ",";
				timeStr += Long.toString(end);
				timeStr += ",";
				timeStr += session;

				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("last_success_time_info", timeStr);
				editor.commit();
			}
		}
	}
}
