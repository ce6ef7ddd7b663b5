package com.eltevio.dgc.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.eltevio.dgc.MainApplication;

/**
 * 按名字取皮肤图片和颜色（应用自己的资源）
 */
public class DrawableUtil {

    public static Drawable getDrawable(String name) {
        int id = getId(name, "drawable");
        return id == 0 ? null : MainApplication.getAppContext().getResources().getDrawable(id);
    }

    public static int getColor(String name) {
        int id = getId(name, "color");
        return id == 0 ? Color.BLACK : MainApplication.getAppContext().getResources().getColor(id);
    }

    private static int getId(String name, String type) {
        Context context = MainApplication.getAppContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
