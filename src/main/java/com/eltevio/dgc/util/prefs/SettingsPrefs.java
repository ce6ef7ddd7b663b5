/*
 * Stores app settings, account data, counters and community feature flags in the "s_oc_sp"
 * SharedPreferences file behind a lazily created singleton. init must supply a Context before the
 * first getInstance, because that Context opens the file and also resolves the fallback button and
 * channel names. Each public setter and getter builds a key and delegates to the private put and
 * get helpers, which write asynchronously with apply. Many keys are prefixed with the stored
 * s_udid value (getSUdid) or with the s_ibg_kind value, so those entries are kept separately per
 * prefix, and reading one needs the same prefix that was current when it was written.
 */
package com.eltevio.dgc.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

/**
 *app设置存储类
 */
public class SettingsPrefs {
    /**
     * Both fields are static: prefs is set during the first getInstance and every instance method
     * reads it, while context is also read by the name getters for their resource fallbacks.
     */
    private static SharedPreferences prefs = null;
    private static Context context;

    /**
     * If getInstance has already run, this only replaces the stored context; the instance and
     * prefs are not rebuilt.
     */
    public static void init(Context context){
        SettingsPrefs.context = context;
        SettingsPrefs.getInstance();
    }

    /**
     * volatile lets the unsynchronized first check in getInstance see an instance fully published
     * by another thread.
     */
    private static volatile SettingsPrefs instance = null;

    public static SettingsPrefs getInstance(){
        if(instance == null){
            synchronized (SettingsPrefs.class) {
                // The second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if(instance == null){
                    try {
                        // There is no fallback to the application Context here; if init has not
                        // run, the NullPointerException is logged and the instance is still
                        // created with prefs left null, so init has to come first.
                        prefs = context.getSharedPreferences("s_oc_sp", Context.MODE_PRIVATE);
                    } catch (NullPointerException e) {
                        Logger.error(e.getMessage() + "Context", e);
                    }
                    instance = new SettingsPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * 存储联系人上传类型
     */
    public void setContactUpload(String value) {
        putValue("contact_upload", value);
    }

    /**
     * 获取联系人上传类型
     */
    public String getContactUpload() {
        return getValue("contact_upload");
    }

    /**
     * 存储自定义主机
     */
    public void setAndroidHost(String value) {
        // Prefixed with getSUdid(): with s_udid "abc" the host is stored under "abcandroid_host",
        // and before any s_udid is stored it goes under plain "android_host".
        putValue(getSUdid() + "android_host", value);
    }

    /**
     * 获取自定义主机
     */
    public String getAndroidHost() {
        return getValue(getSUdid() + "android_host");
    }

    /**
     * 存储自定义端口
     */
    public void setAndroidPort(int value) {
        // The setter and the getter both use the key suffix "android_post", so a rename must
        // change both.
        putInt(getSUdid() + "android_post", value);
    }

    /**
     * 获取自定义端口
     */
    public int getAndroidPort() {
        // Reads -1 when no port is stored for the current s_udid.
        return getIntOrMinusOne(getSUdid() + "android_post");
    }

    /**
     * 存储大小tab文件路径
     */
    public void setXTabFilePath(String value) {
        putValue("x_tab_file_path", value);
    }

    /**
     * 获取大小tab文件路径
     */
    public String getXTabFilePath() {
        return prefs.getString("x_tab_file_path", null);
    }

    /**
     * 存储后台qintabs
     */
    public void setQinTabs(String value) {
        putValue("qin_tabs", value);
    }

    /**
     * 获取后台qintabs
     */
    public String getQinTabs() {
        return prefs.getString("qin_tabs", null);
    }



    /**
     * 存储新建的是否是频道
     */
    public void setUploadChannel(boolean value) {
        putBoolean("is_uploadchannel", value);
    }

    /**
     * 获取新建的是否是频道
     */
    public boolean isUploadChannel() {
        return getBoolean("is_uploadchannel");
    }


    /**
     * 存储是否游览 全部频道
     */
    public void setPindaover(int value) {
        putInt("pindaover", value);
    }

    /**
     * 获取是否游览 全部频道
     */
    public int getPindaover() {
        // Reads getInt directly with default 0, without the retry in getIntOrZero, so a non-int
        // value under "pindaover" raises ClassCastException to the caller.
        return prefs.getInt("pindaover", 0);
    }
    /**
     * 存储频道需不需要分类模块
     */
    public void setChannelClassify(boolean value) {
        putBoolean("channel_classify", value);
    }

    /**
     * 获取频道需不需要分类模块
     */
    public boolean isChannelClassify() {
        return getBoolean("channel_classify");
    }

    /**
     * 存储机器码
     */
    public void setSUdid(String value) {
        // Changing s_udid moves every getSUdid-prefixed key; entries written under the old value
        // stay in the file but are no longer read.
        putValue("s_udid", value);
    }

    /**
     * 获得机器码，未存储时返回空字符串
     */
    public String getSUdid() {
        // An empty stored value and a missing one both give "", so keys scoped by s_udid never
        // start with the text "null".
        return TextUtils.isEmpty(getValue("s_udid")) ? "" : getValue("s_udid");
    }

    /**
     * 存储t_udid
     */
    public void setTUdid(String value) {
        putValue("t_udid", value);
    }

    /**
     * 获得t_udid
     */
    public String getTUdid() {
        return getValue("t_udid");
    }

    /**
     * 存储用户id
     */
    public void setSId(String value) {
        putValue(getSUdid() + "s_id", value);
    }

    /**
     * 获得用户id
     */
    public String getSId() {
        return getValue(getSUdid() + "s_id");
    }

    /**
     * 存储安全验证
     */
    public void setSafeMd5(String value) {
        putValue(getSUdid() + "safe_md5", value);
    }

    /**
     * 获得安全验证
     */
    public String getSafeMd5() {
        return getValue(getSUdid() + "safe_md5");
    }

    /**
     * 存储手机imei
     */
    public void setSImei(String value) {
        putValue("s_imei", value);
    }

    /**
     * 获取手机imei
     */
    public String getSImei() {
        return getValue("s_imei");
    }

    /**
     * 存储社区id
     */
    public void setSIbgKind(String value) {
        putValue("s_ibg_kind", value);
    }

    /**
     * 获取社区id
     */
    public String getSIbgKind() {
        return getValue("s_ibg_kind");
    }

    /**
     * 存储app主题色
     */
    public void setAppThemeColor(String value) {
        putValue("app_theme_color", value);
    }

    /**
     * 获取app主题色
     */
    public String getAppThemeColor() {
        return getValue("app_theme_color");
    }

    /**
     * 存储社区版本号
     */
    public void setSIbgVer(int value) {
        putInt("s_ibg_ver", value);
    }

    /**
     * 获取社区版本号
     */
    public int getSIbgVer() {
        return getIntOrMinusOne("s_ibg_ver");
    }

    /**
     * 存储频道位置
     */
    public void setSPm(int value) {
        putInt(getSUdid() + "s_pm", value);
    }

    /**
     * 获取频道位置
     */
    public int getSPm() {
        return getIntOrMinusOne(getSUdid() + "s_pm");
    }

    /**
     * 存储频道kind,pm
     */
    public void setSKindPm(String value) {
        Logger.debug("pm" + value);
        putValue(getSUdid() + "s_kind_pm", value);
    }

    /**
     * 获取频道kind,pm
     */
    public String getSKindPm() {
        // Concatenating with "" means the result is never null; a missing entry yields the string
        // "null".
        return "" + getValue(getSUdid() + "s_kind_pm");
    }

    /**
     * 存储当前网络环境
     */
    public void setSNetStatus(String value) {
        putValue("s_net_status", value);
    }

    /**
     * 获得当前网络环境
     */
    public String getSNetStatus() {
        return getValue("s_net_status");
    }

    /**
     * 存储登陆用户头像id
     */
    public void setUserImgId(String value) {
        putValue(getSUdid() + "user_img_id", value);
    }

    /**
     * 获得登陆用户头像id
     */
    public String getUserImgId() {
        return getValue(getSUdid() + "user_img_id");
    }

    /**
     * 存储用户手机号
     */
    public void setPhoneNum(String value) {
        putValue(getSUdid() + "phone_num", value);
    }

    /**
     * 获得用户手机号
     */
    public String getPhoneNum() {
        return getValue(getSUdid() + "phone_num");
    }

    /**
     * 存储用户名称
     */
    public void setUserName(String value) {
        putValue(getSUdid() + "user_name", value);
    }

    /**
     * 获得用户名称
     */
    public String getUserName() {
        return getValue(getSUdid() + "user_name");
    }

    /**
     * 存储纬度
     */
    public void setLatitude(String value) {
        putValue("latitude", value);
    }

    /**
     * 获取纬度
     */
    public String getLatitude() {
        return getValue("latitude");
    }

    /**
     * 存储经度
     */
    public void setLongitude(String value) {
        putValue("longitude", value);
    }

    /**
     * 获取经度
     */
    public String getLongitude() {
        return getValue("longitude");
    }

    /**
     * 存储定位地址
     */
    public void setAddress(String value) {
        putValue("address", value);
    }

    /**
     * 获取定位地址
     */
    public String getAddress() {
        return getValue("address");
    }

    /**
     * 存储是否允许POll显示
     */
    public void setAllowPoll(boolean value) {
        putBoolean("is_allow_poll", value);
    }

    /**
     * 获取是否允许POll显示
     */
    public boolean isAllowPoll() {
        return getBoolean("is_allow_poll");
    }

    /**
     * 存储语言环境
     */
    public void setAppLanguage(int value) {
        putInt("app_language_", value);
    }

    /**
     * 获得语言环境
     */
    public int getAppLanguage() {
        return getIntOrMinusOne("app_language_");
    }

    /**
     * 存储引导页版本信息
     */
    public void setTipsVer(String value) {
        putValue("tips_ver", value);
    }

    /**
     * 获取引导页版本信息
     */
    public String getTipsVer() {
        return getValue("tips_ver");
    }

    /**
     * 存储启动广告展示的map
     */
    public void setAppStartAdMap(String value) {
        putValue("app_start_ad_map", value);
    }

    /**
     * 获取启动广告展示的map
     */
    public String getAppStartAdMap() {
        return getValue("app_start_ad_map");
    }


    /**
     * 获取关注按钮名称
     */
    public String getFocusBtnName() {
        // Scoped by the s_ibg_kind value; when that entry is missing or empty, the localized
        // oc_focus_btn_name resource is returned, which needs the Context stored by init.
        String res = getValue(getValue("s_ibg_kind")+"app_focus_btn_name_");
        if (TextUtils.isEmpty(res)||res.equals("")){
            res= context.getString(R.string.oc_focus_btn_name);
        }
        return res;
    }

    /**
     * 获取取消关注按钮名称
     */
    public String getUnfocusBtnName() {
        // Same lookup as getFocusBtnName, using the app_unfocus_btn_name_ entry and the
        // oc_un_focus_btn_name resource as fallback.
        String res = getValue(getValue("s_ibg_kind")+"app_unfocus_btn_name_");
        if (TextUtils.isEmpty(res)||res.equals("")){
            res= context.getString(R.string.oc_un_focus_btn_name);
        }
        return res;
    }
    /**
     * 获取App频道名字
     */
    public String getPindaoName() {
        // The fallback goes through getResources().getString, which gives the same text as
        // context.getString for oc_app_dao_name.
        String res = getValue(getValue("s_ibg_kind")+"app_pindao_name_");
        if (TextUtils.isEmpty(res)||res.equals("")){
            res= context.getResources().getString(R.string.oc_app_dao_name);
        }
        return res;
    }


    /**
     * 存储积分名称
     */
    public void setWalletPointName(String value) {
        // This setter is the only writer of the app_wallet_point_name_ entry; getWalletPointName
        // returns the literal "积分" until a non-empty name is stored here.
        putValue(getValue("s_ibg_kind")+"app_wallet_point_name_", value);
    }

    /**
     * 获取积分名称
     */
    public String getWalletPointName() {
        String res = getValue(getValue("s_ibg_kind")+"app_wallet_point_name_");
        if (TextUtils.isEmpty(res)||res.equals("")){
            res= "积分";
        }
        return res;
    }


    /**
     * 存储积分比例
     */
    public void setWalletPointRate(int value) {
        putInt(getValue("s_ibg_kind")+"app_wallet_point_rate_", value);
    }

    /**
     * 获取积分比例，未设置时为100
     */
    public int getWalletPointRate() {
        // A stored 0 and a missing entry both read as 0 and become 100: unset gives 100, stored 50
        // gives 50, stored 0 gives 100, so 0 can never be kept as a rate.
        int res = getIntOrZero(getValue("s_ibg_kind")+"app_wallet_point_rate_");
        if (res==0){
            res= 100;
        }
        return res;
    }

    /**
     * 存储皮肤本地路径（绝对路径）
     */
    public void setSkinResPath(String value) {
        putValue("skin_res_path", value);
    }

    /**
     * 获取皮肤本地路径（绝对路径）
     */
    public String getSkinResPath() {
        return getValue("skin_res_path");
    }

    /**
     * 存储皮肤资源版本
     */
    public void setSkinResVer(String key,String value) {
        // The caller's key prefixes the entry, e.g. key "dark" is stored under "darkskin_res_ver",
        // so each key keeps its own version.
        putValue(key+"skin_res_ver", value);
    }

    /**
     * 获取皮肤资源版本
     */
    public String getSkinResVer(String key) {
        return getValue(key+"skin_res_ver");
    }

    /**
     * 存储消息数量
     */
    public void setNmCnt(int value) {
        putInt("nm_cnt", value);
    }

    /**
     * 获取消息数量
     */
    public int getNmCnt() {
        // Reads -1 when no count has been stored.
        return getIntOrMinusOne("nm_cnt");
    }

    /**
     * 存储新消息
     */
    public void setUmsgNew(int value) {
        putInt(getSUdid() + "umsg_new", value);
    }

    /**
     * 获取新消息
     */
    public int getUmsgNew() {
        return getIntOrMinusOne(getSUdid() + "umsg_new");
    }

    /**
     * 是否有新的钱包消息
     */
    public void setWalletNew(int value) {
        putInt(getSUdid() + "wallet_new", value);
    }

    /**
     * 是否有新的钱包消息
     */
    public int getWalletNew() {
        return getIntOrMinusOne(getSUdid() + "wallet_new");
    }

    /**
     * 存储回复数量
     */
    public void setReplyCnt(int value) {
        putInt(getSUdid() + "reply_cnt", value);
    }

    /**
     * 获取回复数量
     */
    public int getReplyCnt() {
        // Defaults to 0 through getIntOrZero, unlike the -1 default of getUmsgNew or getFeedCnt.
        return getIntOrZero(getSUdid() + "reply_cnt");
    }

    /**
     * 存储点赞数量
     */
    public void setPraiseCnt(int value) {
        putInt(getSUdid() + "praise_cnt", value);
    }

    /**
     * 获取点赞数量
     */
    public int getPraiseCnt() {
        return getIntOrZero(getSUdid() + "praise_cnt");
    }

    /**
     * 存储私信数量
     */
    public void setPersonalMsgCnt(int value) {
        putInt(getSUdid() + "personal_msg_cnt", value);
    }

    /**
     * 获取私信数量
     */
    public int getPersonalMsgCnt() {
        return getIntOrZero(getSUdid() + "personal_msg_cnt");
    }

    /**
     * 存储刷新间隔
     */
    public void setFreqCnt(int value) {
        putInt(getSUdid() + "freq_cnt", value);
    }

    /**
     * 获取刷新间隔
     */
    public int getFreqCnt() {
        return getIntOrMinusOne(getSUdid() + "freq_cnt");
    }

    /**
     * 全频道历史最大id
     */
    public void setAllChartUdid(Integer value) {
        // The Integer is unboxed inside putInt, so passing null throws NullPointerException.
        putInt(getSUdid() + "all_chart_udid", value);
    }

    /**
     * 存储新版本
     */
    public void setNewAppVer(int value) {
        putInt("new_app_ver", value);
    }

    /**
     * 获取新版本
     */
    public int getNewAppVer() {
        return getIntOrMinusOne("new_app_ver");
    }

    /**
     * 存储全频道新内容个数
     */
    public void setFeedCnt(int value) {
        putInt(getSUdid() + "feed_cnt", value);
    }

    /**
     * 获全频道新内容个数
     */
    public int getFeedCnt() {
        return getIntOrMinusOne(getSUdid() + "feed_cnt");
    }

    /**
     * 存储用户经验
     */
    public void setUserExp(String value) {
        putValue(getSUdid() + "user_exp", value);
    }

    /**
     * 获取用户经验
     */
    public String getUserExp() {
        return getValue(getSUdid() + "user_exp");
    }

    /**
     * 存储用户分组
     */
    public void setUserGroup(String value) {
        putValue(getSUdid() + "user_group", value);
    }

    /**
     * 获取用户分组
     */
    public String getUserGroup() {
        return getValue(getSUdid() + "user_group");
    }

    /**
     * 存储用户信用分
     */
    public void setCreditScore(int value) {
        putInt(getSUdid() + "credit_score", value);
    }

    /**
     * 获取用户信用分
     */
    public int getCreditScore() {
        return getIntOrMinusOne(getSUdid() + "credit_score");
    }

    /**
     * 存储用户等级
     */
    public void setUserLevel(int value) {
        putInt(getSUdid() + "user_level", value);
    }

    /**
     * 获取用户等级
     */
    public int getUserLevel() {
        return getIntOrMinusOne(getSUdid() + "user_level");
    }

    /**
     * 手机号是否通过验证
     */
    public void setPhoneVerified(int value) {
        putInt(getSUdid() + "phone_verified", value);
    }

    /**
     * 手机号是否通过验证
     */
    public int getPhoneVerified() {
        // Defaults to 0 when unset, unlike the -1 that most other user fields here return.
        return getIntOrZero(getSUdid() + "phone_verified");
    }

    /**
     * 存储是否关闭频道创建
     */
    public void setCloseCreatePd(boolean value) {
        // Community-scoped: the key starts with getSIbgKind(), so each s_ibg_kind keeps its own
        // flag, and a value written before s_ibg_kind is stored sits under a different key.
        putBoolean(getSIbgKind() + "is_close_create_pd", value);
    }

    /**
     * 获取是否关闭频道创建
     */
    public boolean isCloseCreatePd() {
        // Reads false when the flag was never set for the current s_ibg_kind.
        return getBoolean(getSIbgKind() + "is_close_create_pd");
    }

    /**
     * 存储是否允许跳到其他社区
     */
    public void setHasBridge(String value) {
        putValue(getSIbgKind() + "is_has_bridge", value);
    }

    /**
     * Returns the raw stored string, or null when unset; turning it into a yes or no is left to
     * callers.
     */
    public String getHasBridge() {
        return getValue(getSIbgKind() + "is_has_bridge");
    }

    /**
     * 存储是否开启二维码分享
     */
    public void setOpenCode(String value) {
        putValue(getSIbgKind() + "is_open_code", value);
    }

    public String getOpenCode() {
        return getValue(getSIbgKind() + "is_open_code");
    }

    /**
     * 存储是否关闭用户匿名发送
     */
    public void setCloseAnonymity(boolean value) {
        putBoolean(getSIbgKind() + "is_close_anonymity", value);
    }

    /**
     * 获取是否关闭用户匿名发送
     */
    public boolean isCloseAnonymity() {
        return getBoolean(getSIbgKind() + "is_close_anonymity");
    }


    /**
     * 存储是否关闭频道支付
     */
    public void setClosePay(boolean value) {
        putBoolean(getSIbgKind() + "is_close_pay", value);
    }

    /**
     * 获取是否关闭频道支付
     */
    public boolean isClosePay() {
        return getBoolean(getSIbgKind() + "is_close_pay");
    }


    /**
     * 存储是否关闭提现
     */
    public void setCloseMoneyPay(boolean value) {
        putBoolean(getSIbgKind() + "is_close_money_pay", value);
    }

    /**
     * 获取是否关闭提现
     */
    public boolean isCloseMoneyPay() {
        return getBoolean(getSIbgKind() + "is_close_money_pay");
    }


    /**
     * 存储是否关闭版权信息
     */
    public void setCloseCopyright(String FlagName, String value) {
        putValue(getSIbgKind() + "is_close_copyright" + FlagName, value);
    }

    /**
     * 获取是否关闭版权信息
     */
    public String getCloseCopyright() {
        return getCloseCopyrightFor("");
    }

    /**
     * Reads the entry written by setCloseCopyright with the same FlagName, or null when unset.
     */
    public String getCloseCopyrightFor(String FlagName) {
        return getValue(getSIbgKind() + "is_close_copyright" + FlagName);
    }


    /**
     * 存储tabs
     */
    public void setTabs(String value) {
        putValue(getSIbgKind() + "tabs", value);
    }

    /**
     * 存储QQ分享使用次数
     */
    public void setQqShare(int value) {
        putInt(getSUdid() + "qq_share", value);
    }

    /**
     * 获取QQ分享使用次数
     */
    public int getQqShare() {
        // Reads 0 before the first setQqShare for the current s_udid; each share target below
        // keeps its own counter the same way.
        return getIntOrZero(getSUdid() + "qq_share");
    }

    /**
     * 存储QQZone分享使用次数
     */
    public void setQqZoneShare(int value) {
        putInt(getSUdid() + "qq_zone_share", value);
    }

    /**
     * 获取QQZone分享使用次数
     */
    public int getQqZoneShare() {
        return getIntOrZero(getSUdid() + "qq_zone_share");
    }

    /**
     * 存储微信分享使用次数
     */
    public void setWxShare(int value) {
        putInt(getSUdid() + "wx_share", value);
    }

    /**
     * 获取微信分享使用次数
     */
    public int getWxShare() {
        return getIntOrZero(getSUdid() + "wx_share");
    }

    /**
     * 存储微信朋友圈分享使用次数
     */
    public void setWxMomentsShare(int value) {
        putInt(getSUdid() + "wx_moments_share", value);
    }

    /**
     * 获取微信朋友圈分享使用次数
     */
    public int getWxMomentsShare() {
        return getIntOrZero(getSUdid() + "wx_moments_share");
    }

    /**
     * 微博分享使用次数
     */
    public void setWbShare(int value) {
        putInt(getSUdid() + "wb_share", value);
    }

    /**
     * 微博分享使用次数
     */
    public int getWbShare() {
        return getIntOrZero(getSUdid() + "wb_share");
    }

    /**
     * 推送次数
     */
    public void setPushCount(int value) {
        putInt(getSUdid() + "push_count", value);
    }

    /**
     * 推送次数
     */
    public int getPushCount() {
        // Reads 0 until a push count has been stored for the current s_udid.
        return getIntOrZero(getSUdid() + "push_count");
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so a following
     * getter sees the new value immediately, but nothing here waits for the disk write.
     */
    private void putValue(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private String getValue(String key) {
        return prefs.getString(key, null);
    }

    private void putBoolean(String key, boolean value) {
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns a boxed Boolean that the is* getters unbox; a missing key gives false.
     */
    private Boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Takes Integer so that setAllChartUdid can pass its boxed value; it is unboxed for
     * editor.putInt.
     */
    private void putInt(String key, Integer value) {
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    // A value stored under another type makes getInt throw; drop it and read the default.
    private Integer getIntOrMinusOne(String key) {
        try {
            return prefs.getInt(key, -1);
        } catch (Exception e) {
            // removeValue's apply drops the key from memory right away, so the retry below returns
            // the default instead of throwing again.
            removeValue(key);
            return prefs.getInt(key, -1);
        }
    }

    /**
     * Same recovery as getIntOrMinusOne but with 0 as the default; getWalletPointRate relies on
     * that 0 to substitute 100.
     */
    private Integer getIntOrZero(String key) {
        try {
            return prefs.getInt(key, 0);
        } catch (Exception e) {
            removeValue(key);
            return prefs.getInt(key, 0);
        }
    }

    /**
     * Used by both int recovery paths; apply removes the key from the in-memory map before the
     * disk write finishes.
     */
    private void removeValue(String key) {
        if (key == null) {
            throw new IllegalArgumentException("key can not be null");
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }


}
