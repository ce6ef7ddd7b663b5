package com.eltevio.superlink;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.ProgressBar;

import com.eltevio.dgc.entity.api.SuperLinkJS;
import com.eltevio.dgc.util.PostShareHelper;
import com.tencent.smtt.sdk.WebView;

import selnotia.hjlly.R;
import selnotia.lbbs.LbbsPostViewActivity;

/**
 * 超链接网页：网页标题、加载进度交给页面，本应用的帖子链接直接打开帖子，网页通过 window.superlink 调用应用（SuperLinkJS）
 */
public class SuperLinkWebView extends WebView {
    /** 帖子页里的网页，JSEvent.fromActivityId */
    static final int POST_PAGE = 3;

    /** 网页开在 Activity 里（标签页里的 SuperLinkFragment 设为 false） */
    public static boolean isActivity = true;
    /** 网页调试（长按标题栏的关闭切换），之后打开的网页生效 */
    public static boolean debugMode = false;

    public interface TitleListener {
        void onReceivedTitle(String title);
    }

    public Fragment fragment;
    public int pageId;
    public final SuperLinkJS js = new SuperLinkJS(this);
    ProgressBar progressBar;
    TitleListener titleListener;
    Class<?> pageClass;

    public SuperLinkWebView(Context context) {
        super(context);
    }

    /**
     * @param fragment 网页所在的 Fragment，选图等结果回到它；不在 Fragment 里时为 null
     */
    public void init(Activity activity, Fragment fragment) {
        this.fragment = fragment;
        pageId = activity instanceof LbbsPostViewActivity ? POST_PAGE : 0;
        setWebContentsDebuggingEnabled(debugMode);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setSupportMultipleWindows(true);
        setWebViewClient(new SuperLinkClient());
        setWebChromeClient(new SuperLinkChromeClient(this));
        addJavascriptInterface(js, SuperLinkJS.NAME);
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setIwvTitle(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    /**
     * 打开链接；网页要开新窗口时用 pageClass 页面打开
     */
    public void load(Class<?> pageClass, String key) {
        this.pageClass = pageClass;
        loadUrl(LinkUtils.getRealUrl(key));
    }

    public String getDomain() {
        return Uri.parse(LinkUtils.getRealUrl(getUrl())).getHost();
    }

    public void callJsSuccess(String method, String json, boolean done) {
        callJs(method, "success", json, done);
    }

    public void callJsError(String method, String json, boolean done) {
        callJs(method, "error", json, done);
    }

    /**
     * 结果交给网页的 superlinkCallback(方法, success/error, 数据, 是否结束)
     */
    private void callJs(String method, String status, String json, boolean done) {
        evaluateJavascript("window.superlinkCallback && superlinkCallback('" + method + "','" + status + "'," + json + "," + done + ")", null);
    }

    /**
     * 应用内能打开的链接：本应用的帖子页（.../app/ibg_kind/post/帖子id）直接打开帖子并返回 true，其它返回 false
     */
    public static boolean handleLink(Context context, String url) {
        String postPath = "/app/" + context.getString(R.string.ibg_kind) + "/post/";
        int index = url.indexOf(postPath);
        if (index < 0) {
            return false;
        }
        PostShareHelper.openPost(context, url, url.substring(index + postPath.length()));
        return true;
    }
}
