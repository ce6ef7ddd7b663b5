package com.elrinix.stats;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Timer;

/*
 * 统计业务的实现类
 */
public class SessionManager {

	private static boolean trackingEnabled = true;
	private String timeFileName = "statstimesec.txt";
	Timer timer = new Timer(true);

	public SessionManager() {

	}

	private String getContextName(Context context) {
		String contextStr = context.toString();
		return contextStr.substring(contextStr.lastIndexOf(".") + 1,
				contextStr.indexOf("@"));
	}

	public int startSession(Context context) {
		/**
		*
		* 启动首屏统计次开始
		* 1.先获得存储在SharedPreferences里面的session_start_time和session_end_time
		* 2.判断session_end_time是不是等于0，
		* 3.如果为0，则把当前时间赋值给session_start_time、session_end_time，记录下Session的ID，上传相关信息
		* 4.如果session_end_time不为0，则判断当前时间与它的差与30s的差距
		* 5.如果小于等于30s，则不进行上传，否则进行上传处理：若有最后一次成功上传的时间信息，先把上一个Session追加到上传信息中，再上传，然后开始新的Session
		*/

		SharedPreferences preferences = PreferencesHelper
				.getGeneralPrefs(context);
		long start = preferences.getLong("session_start_time", 0);
		long end = preferences.getLong("session_end_time", 0);
		SharedPreferences.Editor editor = preferences.edit();

		long timestamp = System.currentTimeMillis();
		if (0 == end) {
			editor.putLong("session_start_time", timestamp);
			editor.putString("session_id", IdGenerator.generateUuid());
			editor.putLong("session_end_time", timestamp);
			editor.commit();
			// begin upload
			DeviceInfo.uploadInfo(true, context);

			if (trackingEnabled == true) {
				recordPage(context, this.getContextName(context));
			}
		} else {
			long delta = timestamp - end;
			if (Math.abs(delta) > (30 * 1000)) {
				// reset start time
				SharedPreferences uploadPreferences = PreferencesHelper
						.getUploadPrefs(context);
				String uploadInfo = uploadPreferences.getString("upload_info",
						"");
				String pageList = uploadPreferences.getString("page_list", "");
				String last_succ_upload = uploadPreferences.getString(
						"last_success_time_info", "");
				if (null != last_succ_upload && !"".equals(last_succ_upload)) {
					start = preferences.getLong("session_start_time", 0);
					end = preferences.getLong("session_end_time", 0);
					String session = preferences.getString("session_id", "");

					String segment = session;
					segment += " ";
					segment += Long.toString(start);
					segment += " ";
					segment += Long.toString(end);
					segment += " ";
					segment += pageList;

					uploadInfo += "#";
					uploadInfo += segment;

					SharedPreferences.Editor uploadEditor = uploadPreferences
							.edit();
					uploadEditor.putString("upload_info", uploadInfo);
					uploadEditor.commit();
				}
				// begin upload
				DeviceInfo.uploadInfo(false, context);

				SharedPreferences.Editor uploadEditor = uploadPreferences
						.edit();
				uploadEditor.putString("page_list", "");
				uploadEditor.commit();

				editor.putLong("session_start_time", timestamp);
				editor.putString("session_id", IdGenerator.generateUuid());
				editor.putLong("session_end_time", timestamp);
				editor.commit();
			}

			if (trackingEnabled == true) {
				recordPage(context, this.getContextName(context));
			}
		}

		return 0;
	}

	public int endSession(Context context) {
		if (trackingEnabled == true) {
			recordPageLeave(context, context.getPackageName());
		}
		SharedPreferences preferences = PreferencesHelper
				.getGeneralPrefs(context);
		SharedPreferences.Editor editor = preferences.edit();
		long timestamp = System.currentTimeMillis();
		editor.putLong("session_end_time", timestamp);
		editor.commit();

		return 0;
	}

	public int recordPage(Context context, String pageView) {
		SharedPreferences preferences = PreferencesHelper
				.getUploadPrefs(context);
		String pageList = preferences.getString("page_list", "");
		long timestamp = System.currentTimeMillis();

		String pageString = pageList;
		pageString += pageView;
		pageString += ",";
		pageString += Long.toString(timestamp);
		pageString += ",";

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("page_list", pageString);
		editor.commit();

		return 0;
	}

	public int recordPageLeave(Context context, String pageView) {
		SharedPreferences preferences = PreferencesHelper
				.getUploadPrefs(context);
		String pageList = preferences.getString("page_list", "");
		long timestamp = System.currentTimeMillis();

		String pageString = pageList;
		pageString += Long.toString(timestamp);
		pageString += ";";

		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("page_list", pageString);
		editor.commit();

		return 0;
	}
}
