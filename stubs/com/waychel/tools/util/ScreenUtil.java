/*
 * Stand-in for the com.waychel.tools toolkit's screen helper (an outside library that can't be had):
 * screen width and unit conversions from the display metrics; called members only.
 */
package com.waychel.tools.util;

import android.content.Context;
import android.util.TypedValue;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
