package com.eltevio.dgc.util.language;

import java.util.Locale;

/**
 * 应用语言：code 存入设置（未设置时为 -1，跟随系统），tag 与 oc_custom_language 对照
 */
public enum Language {
    SYSTEM(-1, "system", Locale.getDefault(), "跟随系统"),
    CHINESE(0, "zh", Locale.SIMPLIFIED_CHINESE, "简体中文"),
    ENGLISH(1, "en", Locale.ENGLISH, "English");

    private final int code;
    private final String tag;
    private final Locale locale;
    private final String label;

    Language(int code, String tag, Locale locale, String label) {
        this.code = code;
        this.tag = tag;
        this.locale = locale;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getTag() {
        return tag;
    }

    public Locale getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        return label;
    }
}
