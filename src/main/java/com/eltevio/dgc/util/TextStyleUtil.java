package com.eltevio.dgc.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;

import selnotia.hjlly.R;

/**
 * 用户信息标签的样式：1 名字，2 楼主，3 等级，4 身份，5 认证分组（颜色由服务器给出）
 */
public class TextStyleUtil {
    private static final int[] LEVEL_EXP = {0, 50, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000};

    public static void applyStyle(Context context, TextView view, int sp, int kind, int value, String color) {
        view.setTextSize(sp);
        view.setVisibility(View.VISIBLE);
        if (kind == 2) {
            setTag(view, "楼主", MainApplication.themeColor);
        } else if (kind == 3) {
            setLevelText(view, value);
        } else if (kind == 4) {
            setRoleText(view, value, false);
        } else if (kind == 5) {
            setTag(view, null, parseColor(color));
        }
    }

    public static ViewGroup.LayoutParams createLayoutParams(Context context) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (5 * context.getResources().getDisplayMetrics().density);
        return params;
    }

    /**
     * 等级标签 LVn；等级小于0时隐藏
     */
    public static void setLevelText(TextView view, int level) {
        if (level < 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            setTag(view, "LV" + level, view.getResources().getColor(getLevelColor(level)));
        }
    }

    /**
     * 身份标签：0 频道主，1、2 管理员，-2 超级管理员；其他身份没有标签，keepVisible 时留空位
     */
    public static void setRoleText(TextView view, int pm, boolean keepVisible) {
        String role = pm == 0 ? "频道主" : pm == -2 ? "超级管理员" : pm == 1 || pm == 2 ? "管理员" : null;
        if (role == null) {
            view.setText("");
            view.setVisibility(keepVisible ? View.VISIBLE : View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            setTag(view, role, MainApplication.themeColor);
        }
    }

    public static int getLevelColor(int level) {
        return level < 5 ? R.color.oc_level_low : level < 10 ? R.color.oc_level_mid : R.color.oc_level_high;
    }

    /**
     * 当前等级内的经验进度：{已得经验, 升到下一级所需经验}
     */
    public static int[] getLevelProgress(String exp) {
        int value;
        try {
            value = Integer.parseInt(exp);
        } catch (NumberFormatException e) {
            value = 0;
        }
        for (int i = 1; i < LEVEL_EXP.length; i++) {
            if (value < LEVEL_EXP[i]) {
                return new int[]{value - LEVEL_EXP[i - 1], LEVEL_EXP[i] - LEVEL_EXP[i - 1]};
            }
        }
        return new int[]{1, 1};
    }

    private static void setTag(TextView view, String text, int color) {
        if (text != null) {
            view.setText(text);
        }
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(6, 0, 6, 0);
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return MainApplication.themeColor;
        }
    }
}
