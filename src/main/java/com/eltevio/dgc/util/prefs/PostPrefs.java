/*
 * Keeps draft post titles and bodies in the "m_spf" SharedPreferences file, one entry per
 * caller-supplied key suffix. A lazily created singleton opens the file once. Every public
 * accessor prefixes its suffix with "post_title" or "post_content" and delegates to putValue,
 * getValue or removeValue, which write synchronously with commit.
 */
package com.eltevio.dgc.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltevio.dgc.MainApplication;
import com.waychel.tools.log.Logger;

/** 
 * 发帖标题/内容 临时存储
 */
public class PostPrefs {
	private static SharedPreferences prefs = null;
	private static Context context;

	public static void init(Context context){
		PostPrefs.context = context;
		PostPrefs.getInstance();
	}

	private static volatile PostPrefs instance = null;
	
	public static PostPrefs getInstance(){
		if(instance == null){
            synchronized (PostPrefs.class) {
                if(instance == null){
            		try {
						// init may be skipped; without a stored Context the application Context is
						// used to open the file.
						if(context ==null){
							context = MainApplication.getContext();
						}
            			prefs = context.getSharedPreferences("m_spf", Context.MODE_PRIVATE);
            		} catch (NullPointerException e) {
            			Logger.error(e.getMessage() + "Context", e);
            		}
                	instance = new PostPrefs();
            	}
            }
		}
		return instance;
	}
	
	/**
	 * 存储发送主题
	 */
	public void setPostTitle(String value, String key) {
		// The caller's key only suffixes the entry name, e.g. key "12" is stored under
		// "post_title12"; a null key becomes "post_titlenull" and never reaches the null check in
		// putValue.
		putValue("post_title" + key, value);
	}
	
	/**
	 * 获取发送的标题
	 */
	public String getPostTitle(String key) {
		return getValue("post_title" + key);
	}
	
	/**
	 * 删除发送的标题
	 */
	public void removePostTitle(String key) {
		removeValue("post_title" + key);
	}

	/**
	 * 存储发送内容
	 */
	public void setPostContent(String value, String key) {
		putValue("post_content" + key, value);
	}
	
	/**
	 * 获得发送的内容
	 */
	public String getPostContent(String key) {
		return getValue("post_content" + key);
	}
	
	/**
	 * 删除发送的内容
	 */
	public void removePostContent(String key) {
		removeValue("post_content" + key);
	}
	

	private void putValue(String key, String value) {
		if (key == null) {
			throw new IllegalArgumentException("key can not be null");
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes to disk before returning, so the draft is persisted once this call ends.
		editor.commit();
	}

	private String getValue(String key) {
		return prefs.getString(key, null);
	}
	
	private void removeValue(String key) {
		if (key == null) {
			throw new IllegalArgumentException("key can not be null");
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		editor.commit();
	}
}
