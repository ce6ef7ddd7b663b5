/*
 * Stand-in for ShareSDK (a share/sign-in service that can't be had): no network; a share
 * completes at once through the listener the app hands in (see OnekeyShare).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context, String key) {
    }
}
