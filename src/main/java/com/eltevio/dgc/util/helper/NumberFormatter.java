package com.eltevio.dgc.util.helper;

import com.eltevio.dgc.MainApplication;

import selnotia.hjlly.R;

/**
 * 数值保留 digits 位小数，后接 suffix
 */
public class NumberFormatter {

    public static String format(int digits, String value, String suffix) {
        try {
            return String.format("%." + digits + "f", Double.parseDouble(value)) + suffix;
        } catch (Exception e) {
            return value + suffix;
        }
    }

    /**
     * 货币的名称：1 积分，2 元
     */
    public static String format(int currencyType) {
        return MainApplication.getContext().getString(currencyType == 1 ? R.string.oc_points_name : R.string.oc_money_name);
    }
}
