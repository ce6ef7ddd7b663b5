package com.eltevio.dgc.util.helper;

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
}
