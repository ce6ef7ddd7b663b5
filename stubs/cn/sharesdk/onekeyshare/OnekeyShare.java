/*
 * Stand-in for ShareSDK's one-key share (a share service that can't be had, see
 * cn.sharesdk.framework.ShareSDK): collects the share content; show() shares to the platform set
 * with setPlatform, or lets the user pick one (or the custom "more" entry) from a list first.
 * The share completes at once, with no network, through the callback the app set.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare implements DialogInterface.OnClickListener {
    private static final Platform[] PLATFORMS = {new Wechat(), new WechatMoments(), new QQ(), new SinaWeibo()};

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;
    private String customerLabel;
    private View.OnClickListener customerListener;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String url) {
        params.put("titleUrl", url);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String url) {
        params.setImageUrl(url);
    }

    public void setImagePath(String path) {
        params.setImagePath(path);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String url) {
        params.put("siteUrl", url);
    }

    public void setVenueName(String name) {
        params.put("venueName", name);
    }

    public void setVenueDescription(String description) {
        params.put("venueDescription", description);
    }

    public void setLatitude(float latitude) {
        params.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        params.put("longitude", longitude);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** There is no edit page to skip. */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLabel = label;
        customerListener = listener;
    }

    public void show(Context context) {
        for (Platform p : PLATFORMS) {
            if (p.getName().equals(platform)) {
                share(p);
                return;
            }
        }
        String[] names = new String[PLATFORMS.length + (customerLabel == null ? 0 : 1)];
        for (int i = 0; i < PLATFORMS.length; i++) {
            names[i] = PLATFORMS[i].getName();
        }
        if (customerLabel != null) {
            names[PLATFORMS.length] = customerLabel;
        }
        new AlertDialog.Builder(context).setItems(names, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which < PLATFORMS.length) {
            share(PLATFORMS[which]);
        } else {
            customerListener.onClick(null);
        }
    }

    private void share(Platform p) {
        Platform.ShareParams shared = new Platform.ShareParams();
        shared.putAll(params);
        if (customizeCallback != null) {
            customizeCallback.onShare(p, shared);
        }
        if (callback != null) {
            callback.onComplete(p, Platform.ACTION_SHARE, new HashMap<String, Object>(shared));
        }
    }
}
