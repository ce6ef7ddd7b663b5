package com.elrinix.stats;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
	public static SharedPreferences getGeneralPrefs(Context context) {
		String generalPrefs = "elrinix_general_config";
		return context.getSharedPreferences(generalPrefs, context.MODE_PRIVATE);
	}

	// 依次序记录应用使用的时间段、使用的页面信息、最后一次成功上传时间
	public static SharedPreferences getUploadPrefs(Context context) {
		String uploadPrefs = "elrinix_upload_seq";
		return context.getSharedPreferences(uploadPrefs, context.MODE_PRIVATE);
	}
}
