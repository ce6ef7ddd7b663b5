/*
 * Stand-in for ShareSDK's WeChat entry activity (see cn.sharesdk.framework.ShareSDK): WeChat
 * starts it with a message (extra "wx_message", a WXMediaMessage) to show, or with none to
 * open the app; it hands the message to the subclass and closes.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXMediaMessage msg = (WXMediaMessage) getIntent().getSerializableExtra("wx_message");
        if (msg != null) {
            onShowMessageFromWXReq(msg);
        } else {
            onGetMessageFromWXReq(null);
        }
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
