package com.elrinix.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.eltevio.dgc.ImageUrlUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

import selnotia.hjlly.R;

/*
 * 获取各种信息的程序
 */
public class DeviceInfo {

	public DeviceInfo() {
	}

	private static boolean hasPermission(Context context, String permission) {
		return (PackageManager.PERMISSION_GRANTED == context
				.getPackageManager().checkPermission(permission,
						context.getPackageName()));
	}

	private static String getMacAddress(Context context) {
		String macAddress = "";
		try {
			WifiManager wifiMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			if (hasPermission(context, android.Manifest.permission.ACCESS_WIFI_STATE)) {
				WifiInfo wifiInfo = wifiMan.getConnectionInfo();

				if (null == wifiInfo) {
					macAddress = "";
				} else {
					macAddress = wifiInfo.getMacAddress();
					if (null != macAddress && !"".equals(macAddress)) {
						macAddress = macAddress.replaceAll(":", "");
						macAddress = macAddress.trim();
						macAddress = macAddress.toUpperCase();
					} else {
						macAddress = "";
					}
				}
			} else {
				macAddress = "";
			}
		} catch (Exception ex) {
			macAddress = "";
		}
		return macAddress;
	}

	private static String getDeviceId(Context context) {
		String deviceId = "";
		try {
			if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				deviceId = tm.getDeviceId();
			} else {
				deviceId = "";
			}
		} catch (Exception ex) {
			deviceId = "";
		}
		return deviceId;
	}

	private static String getDeviceModel() {
		return Build.MODEL;
	}

	// 操作系统版本
	private static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	// 获取手机商
	private static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	private static String getScreenResolution(Context context) {
		String screenResolution = "";
		try {
			if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				WindowManager windowManager = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				int width = display.getWidth();
				int height = display.getHeight();

				screenResolution = Integer.toString(width);
				screenResolution += "x";
				screenResolution += Integer.toString(height);
			} else {
				screenResolution = "";
			}
		} catch (Exception ex) {
			screenResolution = "";
		}
		return screenResolution;
	}

	// 获取配置文件中的配置信息
	public static String getMetaData(Context context, String metaKey) {
		String metaValue = "";
		try {
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			if (null != appInfo) {
				metaValue = appInfo.metaData.getString(metaKey);
				if (null != metaValue) {
					metaValue = metaValue.trim();
				} else {
					metaValue = "";
				}
			} else {
				metaValue = "";
			}
		} catch (Exception ex) {
			metaValue = "";
		}

		return metaValue;
	}

	// 获取版本信息
	public static String getAppVersion(Context context) {
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = "";
		}
		return version;
	}

	// 获取运营商信息
	public static String getSimOperator(Context context) {
		String simOperator = "0";
		try {
			if (hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
				TelephonyManager tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
				simOperator = tm.getSimOperator();
				if (null == simOperator) {
					simOperator = "0";
				}
			} else {
				simOperator = "0";
			}
		} catch (Exception ex) {
			simOperator = "0";
		}

		return simOperator;
	}

	// 获取网络类型,整型数值
	public static String getNetworkType(Context context) {
		String netValue = "0";
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (null == info) {
				netValue = "0";
			} else {
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					netValue = "1";
				} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					int subType = info.getSubtype();
					String typeName = info.getSubtypeName();
					switch (subType) {
					// 2G
					case TelephonyManager.NETWORK_TYPE_GPRS:
					case TelephonyManager.NETWORK_TYPE_EDGE:
					case TelephonyManager.NETWORK_TYPE_CDMA:
					case TelephonyManager.NETWORK_TYPE_1xRTT:
					case TelephonyManager.NETWORK_TYPE_IDEN:
						netValue = "2";
						break;
					// 3G
					case TelephonyManager.NETWORK_TYPE_UMTS:
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
					case TelephonyManager.NETWORK_TYPE_HSDPA:
					case TelephonyManager.NETWORK_TYPE_HSUPA:
					case TelephonyManager.NETWORK_TYPE_HSPA:
					case TelephonyManager.NETWORK_TYPE_EVDO_B:
					case TelephonyManager.NETWORK_TYPE_EHRPD:
					case TelephonyManager.NETWORK_TYPE_HSPAP:
						netValue = "3";
						break;
					// 4G
					case TelephonyManager.NETWORK_TYPE_LTE:
						netValue = "4";
						break;
					// Unknown
					case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					default:
						// 投机路线
						if (typeName.equalsIgnoreCase("TD-SCDMA")
								|| typeName.equalsIgnoreCase("WCDMA")
								|| typeName.equalsIgnoreCase("CDMA2000")) {
							netValue = "3";
						} else {
							netValue = "9";
						}
						break;
					}
				} else {
					netValue = "0";
				}
			}
		} catch (Exception ex) {
			netValue = "0";
		}

		return netValue;
	}

	public static int uploadInfo(boolean isEnd, final Context context) {
		/*
		 * 启动上传操作
		 * 1.先判断网络是否畅通
		 * 
		 * @1.如果是断的
		 * @1.1.判断isend，如果是，那么不进行任何处理
		 * @1.2.如果不是，那么检查最后一次成功的上传，如果步空，则不动，否则进行替换
		 * 2.如果是通的
		 * @2.1.获取手机各个信息，加入Json
		 * @2.2.获取保存的session信息，记录上传时间段的起止信息
		 * @2.3.检查上一上传时间段起止信息，记录时间段起止信息
		 * @2.4.取上传信息的前1000条拼装Json，然后进行Post
		 * @2.5.post失败或成功在UploadCallback进行处理
		 *
		 */
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (null == networkInfo) {
			if (false == isEnd) {
				// 网络未连接
				SharedPreferences preferences = PreferencesHelper
						.getUploadPrefs(context);
				String lastTimeStr = preferences.getString(
						"last_success_time_info", "");
				if (null == lastTimeStr || "".equals(lastTimeStr)) {
					// 设置正确的时间
					SharedPreferences generalPreferences = PreferencesHelper
							.getGeneralPrefs(context);
					long start = generalPreferences.getLong("session_start_time",
							0);
					long end = generalPreferences.getLong("session_end_time", 0);
					String session = generalPreferences
							.getString("session_id", "");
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
		} else {

			String imei = getDeviceId(context);
			String mac = getMacAddress(context);
			String model = getDeviceModel();
			String releaseVersion = getOsVersion();
			String platform = "Android" + releaseVersion;
			String manufacturer = getManufacturer();
			String appKey = getMetaData(context, "ELRINIX_APPKEY");
			String channel = getMetaData(context, "ELRINIX_CHANNEL");
			String version = getAppVersion(context);
			String operator = getSimOperator(context);
			String network = getNetworkType(context);
			String resolution = getScreenResolution(context);

			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("IMEI", imei);

				if (null != mac && !"".equals(mac)) {
					jsonObject.put("MAC", mac);
				} else {
					jsonObject.put("MAC", "empty");
				}

				jsonObject.put("MODEL", model);

				jsonObject.put("MANUFACTURER", manufacturer);

				jsonObject.put("APPID", appKey);

				jsonObject.put("CHANNELKEY", channel);

				jsonObject.put("VERSION", version);

				jsonObject.put("PLATFORM", platform);

				jsonObject.put("OPERATOR", operator);

				jsonObject.put("NET", network);

				jsonObject.put("RESOLUTION", resolution);

				// last record
				SharedPreferences generalPreferences = PreferencesHelper
						.getGeneralPrefs(context);
				long start = generalPreferences.getLong("session_start_time", 0);
				long end = generalPreferences
						.getLong("session_end_time", 0);
				String session = generalPreferences.getString("session_id", "");

				SharedPreferences uploadPreferences = PreferencesHelper
						.getUploadPrefs(context);
				String pageList = uploadPreferences.getString("page_list", "");

				String successTimeStr = "";
				String lastSuccessStart = "";
				String lastSuccessEnd = "";
				successTimeStr = uploadPreferences.getString(
						"last_success_time_info", "");
				if (null != successTimeStr && !"".equals(successTimeStr)) {
					String[] successTimes = successTimeStr.split(",");
					lastSuccessStart = successTimes[0];
					lastSuccessEnd = successTimes[1];
				} else {
					lastSuccessStart = Long.toString(start);
					lastSuccessEnd = Long.toString(end);
				}

				// add LASTRECORD item
				JSONObject lastRecordObject = new JSONObject();
				lastRecordObject.put("SESSIONID", session);
				lastRecordObject.put("STARTTIME", lastSuccessStart);
				lastRecordObject.put("ENDTIME", lastSuccessEnd);
				lastRecordObject.put("PAGELIST", pageList);
				jsonObject.put("LASTRECORD", lastRecordObject);

				// add other info request data
				JSONArray dataArray = new JSONArray();
				String uploadInfo = uploadPreferences.getString("upload_info",
						"");
				int maxLength = 1000;
				String[] uploadItems = uploadInfo.split("#");
				int itemsSize = uploadItems.length;
				if (itemsSize > maxLength) {
					itemsSize = maxLength;
				}

				for (int i = 0; i < itemsSize; i++) {
					String[] items = uploadItems[i].split(" ");
					JSONObject jsObject = new JSONObject();
					if (items.length >= 3) {
						jsObject.put("SESSIONID", items[0]);
						jsObject.put("STARTTIME", items[1]);
						jsObject.put("ENDTIME", items[2]);
						if (items.length >= 4) {
							jsObject.put("PAGELIST", items[3]);
						}
						dataArray.put(jsObject);
					}
				}
				jsonObject.put("DATA", dataArray);

				AsyncHttpClient httpClient = new AsyncHttpClient();
				String requestData = jsonObject.toString();
				RequestParams params = new RequestParams();
				params.put("json", requestData);

				httpClient.setMaxRetriesAndTimeout(1, 5000);
				httpClient.post(
						ImageUrlUtil.getUrl(context, R.string.elrinix_upload_url),
						params,
						new UploadCallback(isEnd, context));
			} catch (Exception ex) {
				if (false == isEnd) {
					SharedPreferences preferences = PreferencesHelper
							.getUploadPrefs(context);
					String lastTimeStr = preferences.getString(
							"last_success_time_info", "");
					if (null == lastTimeStr || "".equals(lastTimeStr)) {
						// 设置正确的时间
						SharedPreferences generalPreferences = PreferencesHelper
								.getGeneralPrefs(context);
						long start = generalPreferences.getLong(
								"session_start_time", 0);
						long end = generalPreferences.getLong(
								"session_end_time", 0);
						String session = generalPreferences.getString(
								"session_id", "");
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
		return 0;
	}
}
