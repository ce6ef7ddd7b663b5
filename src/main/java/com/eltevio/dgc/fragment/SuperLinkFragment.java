/*
 * Hosts a SuperLinkWebView inside a fragment, together with a custom title bar, a progress bar and
 * an optional share icon. onCreateView inflates the layout and builds the views once, then keeps
 * the root view for later recreations. onViewCreated then loads the link named in the arguments.
 * Buttons on the title bar and the share icon reach back into this fragment through small listener
 * classes that call reload, showPopup and setHeaderVisible. The popup menu is built lazily and
 * then reused. onResume and onPause forward to the web view by reflection. The fragment is
 * registered on EventBus from onCreate to onDestroy so that skin change events restyle the title
 * bar.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.eltevio.dgc.activity.MoreInfoWebViewActivity;
import com.eltevio.dgc.activity.basic.BaseFragment;
import com.eltevio.dgc.entity.ItemEntity;
import com.eltevio.dgc.entity.api.SuperLinkJS;
import com.eltevio.dgc.entity.event.SkinEvent;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.AutoHideHeaderLayout;
import com.eltevio.dgc.widget.custom.HyperlinkTitleLayout;
import com.eltevio.superlink.SuperLinkWebView;
import com.tencent.bugly.crashreport.CrashReport;
import com.waychel.tools.util.FileUtils;
import com.waychel.tools.log.Logger;
import com.waychel.tools.util.ScreenShotUtils;
import com.waychel.tools.util.SystemUtils;

import selnotia.hjlly.R;
import selnotia.widget.ScreenShotPopupWindow;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SuperLinkFragment extends BaseFragment {
    private RelativeLayout rootView;
    SuperLinkWebView webView;
    private ProgressBar progressBar;
    HyperlinkTitleLayout titleLayout;
    private String linkKey;
    private ImageView shareIcon;
    private ViewGroup webContainer;
    /**
     * The handler is created on the thread that builds the fragment; loadLink uses it to post
     * DelayedHeaderRunnable after 600 ms.
     */
    private Handler handler = new Handler();
    /**
     * Built by showPopup on first use, reused afterwards, and set back to null by dismissPopup.
     */
    ScreenShotPopupWindow popup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a static flag, so setting it here affects every SuperLinkWebView in the process.
        SuperLinkWebView.isActivity = false;
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached across view recreations, so initViews runs only once and the web
        // view keeps its page.
        if (rootView == null) {
            rootView = (RelativeLayout) inflater.inflate(R.layout.activity_moreinfo_webview, container, false);
            initViews();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A cached root view may still be attached to the previous container; adding it again
        // without detaching would throw IllegalStateException because the child already has a
        // parent.
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        titleLayout = (HyperlinkTitleLayout) rootView.findViewById(R.id.hyper_link_title_layout);
        titleLayout.closeView.setVisibility(View.GONE);
        // getArguments must be non-null here; a missing title becomes an empty string.
        titleLayout.setTitleText(getArguments().getString("super_link_title", ""));
        titleLayout.backView.setOnClickListener(new BackClickListener(this));
        webContainer = (ViewGroup) rootView.findViewById(R.id.webView_fl);
        webView = new SuperLinkWebView(getActivity());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, layoutParams);
        // init runs after the web view has been added to the container, which it fills.
        webView.init(getActivity(), this);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        progressBar.setProgressDrawable(DrawableUtil.getDrawable("oc_line_progress_loading"));
        shareIcon = (ImageView) rootView.findViewById(R.id.super_link_iv);
        shareIcon.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        String show_ball = bundle.getString("super_link_show_ball");
        // Only the exact string "1" shows the share icon; null or any other value leaves it
        // hidden.
        if (show_ball != null && show_ball.equals("1")) {
            shareIcon.setVisibility(View.VISIBLE);
        }
        titleLayout.refreshView.setOnClickListener(new RefreshClickListener(this));
        titleLayout.extraView.setOnClickListener(new NoOpClickListener(this));
        titleLayout.moreView.setOnClickListener(new PopupToggleListener(this));
        titleLayout.closeView.setOnLongClickListener(new DebugModeLongClickListener(this));
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a cached root view still loads the link again.
        loadLink();
    }

    private void loadLink() {
        Bundle bundle = getArguments();
        linkKey = bundle.getString("super_link_key");
        // A null or empty key loads nothing, and the share icon then has no click listener.
        if (linkKey != null && !linkKey.equals("")) {
            webView.setProgressBar(progressBar);
            webView.setDownloadListener(new WebDownloadListener(this));
            webView.load(MoreInfoWebViewActivity.class, linkKey);
            webView.setIwvTitle(new TitleChangeListener(this));
            handler.postDelayed(new DelayedHeaderRunnable(this), 600);
            shareIcon.setOnClickListener(new ShareToggleListener(this));
        }
    }

    /**
     * Returns true only when the fragment is added, its user-visible hint is set and the web
     * history has a previous page; otherwise the caller must handle back itself.
     */
    public boolean handleBack() {
        boolean handled = false;
        Logger.d(this.getUserVisibleHint() + "this.getUserVisibleHint()");
        if (this.isAdded() && this.getUserVisibleHint()) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                handled = true;
            }
        }
        return handled;
    }

    public void reload() {
        if (this.isAdded() && webView != null) {
            webView.reload();
        }
    }

    boolean headerVisible = true;

    public void setHeaderVisible(boolean visible) {
        // Repeating the current value does nothing, so the header is swapped only when visibility
        // actually changes.
        if (this.headerVisible != visible) {
            this.headerVisible = visible;
            AutoHideHeaderLayout autoHideHeaderLayout = (AutoHideHeaderLayout) rootView.findViewById(R.id.autohideview);
            try {
                // Removes child 0 of the auto-hide layout before adding the title bar back. The
                // height is wrap-content when visible and 1 pixel when hidden. Any throwable is
                // reported through CrashReport and then swallowed.
                autoHideHeaderLayout.removeViewAt(0);
                if (visible) {
                    titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    titleLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                autoHideHeaderLayout.setHeader(titleLayout);
            } catch (Throwable e) {
                CrashReport.postCatchedException(e);
            }
        }
    }


    final boolean isPopupShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismissPopup() {
        if (this.isPopupShowing()) {
            popup.dismiss();
            popup = null;
        }
    }

    /**
     * The popup is built only once. With flag 1 it drops down under moreView and has no refresh
     * item; any other flag adds refresh as the first item and shows the popup above the share
     * icon. Later calls reuse whatever the first build produced, whatever flag they pass.
     */
    void showPopup(int flag) {
        if (popup != null) {
            showPopupAt(flag);
            return;
        }
        popup = new ScreenShotPopupWindow(getActivity());
        if (flag != 1) {
            ItemEntity entity = new ItemEntity();
            entity.setDrawableId(R.drawable.super_link_refresh);
            entity.setItemName(getResources().getString(R.string.oc_title_refresh));
            popup.addItem(entity);
        }
        // The icon and name arrays are parallel and must keep the same order and length, five
        // entries each.
        int[] shareIcons = new int[]{R.drawable.super_link_post_details_fx,
                R.drawable.super_link_cut_share, R.drawable.super_link_copy_link,
                R.drawable.super_link_browser_web, R.drawable.super_link_ad_report};
        String[] shareNames = new String[]{
                getResources().getString(R.string.oc_me_share),
                getResources().getString(R.string.oc_title_screen_shot_share),
                getResources().getString(R.string.oc_title_copy_url),
                getResources().getString(R.string.oc_title_open_url),
                getResources().getString(R.string.oc_title_ad_report),
        };
        popup.addIconItems(shareIcons, shareNames);
        popup.setOnItemClickListener(new PopupItemClickListener(this));
        showPopupAt(flag);
    }

    private void showPopupAt(int flag) {
        if (flag == 1) {
            if (titleLayout.moreView == null) {
                return;
            }
            popup.showAsDropDown(titleLayout.moreView);
        } else {
            int[] location = new int[2];
            shareIcon.getLocationInWindow(location);
            // Measuring with UNSPECIFIED gives the content height before the popup is shown. For
            // example, an icon at y 1200 with a measured height of 40 gives a y of 1200 - 40*5 -
            // 15 = 985.
            popup.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Logger.d("location[0]:" + location[0] + "location[1]:" + location[1] + "view.getHeight():" + popup.getContentView().getHeight() + "iv.getMeasuredHeight():" + popup.getContentView().getMeasuredHeight());
            popup.setAnimationStyle(R.style.PopupAnimation);
            popup.showAtLocation(shareIcon, Gravity.NO_GRAVITY, location[0], location[1] - (popup.getContentView().getMeasuredHeight() * 5) - 15);
        }
        // The touch listener is set again on every show, including when a cached popup is reused.
        popup.getContentView().setOnTouchListener(new PopupTouchListener(this));
    }

    final File captureScreenshot() {
        // The file name depends only on SUdid, so each capture overwrites the same file. The media
        // scanner is then told about that path.
        String filename = SettingsPrefs.getInstance().getSUdid() + "_shot.png";
        File file = FileUtils.getFile(filename);
        ScreenShotUtils.capture(this.getActivity(), file);
        SystemUtils.notifyMediaScanner(this.getActivity(), FileUtils.getPath(filename));
        return file;
    }

    /**
     * Falls back to the argument key while there is no web view; getUrl itself may return null.
     */
    final String currentUrl() {
        String url = linkKey;
        if (webView != null) {
            url = webView.getUrl();
        }
        return url;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The public onResume method is found on the web view's runtime class by reflection.
            // Timers resume only if that invoke succeeds. A null web view raises
            // NullPointerException, which is caught and ignored.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
            webView.resumeTimers();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Mirrors onResume: the reflective onPause runs first, and pauseTimers runs only if it
            // succeeds.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
            webView.pauseTimers();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to SuperLinkJS together with the web view instead of to super.
        SuperLinkJS.onActivityResult(webView, requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread. The null check covers events that arrive after onCreate has
     * registered this fragment but before initViews has set the title layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SkinEvent event) {
        if (titleLayout != null) {
            titleLayout.applySkin();
        }
    }
}
