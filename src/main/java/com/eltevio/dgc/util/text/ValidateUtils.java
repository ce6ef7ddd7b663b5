/*
 * Static checks for phone numbers, numeric accounts and name lengths, plus display formatting of
 * mainland numbers with a "+86" prefix. Name length checks reuse countChinese, inherited from
 * DistanceFormat.
 */
package com.eltevio.dgc.util.text;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils extends DistanceFormat {
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;

        // matches() requires the whole string to fit: exactly 11 digits, starting with 1, then one
        // of 3, 4, 5, 7 or 8.
        Pattern p = Pattern.compile("^[1](3|5|7|8|4)\\d{9}");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    public static boolean isNumericAccount(String account) {
        if (account == null) {
            return false;
        }

        return account.matches("\\d{11,12}");
    }

    public static boolean isValidNickname(String username) {
        if (username == null)
            return false;

        if (username.length() <= 0)
            return false;

        // Each CJK ideograph counts twice toward the 32 limit, so 16 Chinese characters is the
        // most accepted.
        if (username.length() + countChinese(username) > 32)
            return false;

        return true;
    }

    public static boolean isValidUsername(String username) {
        if (username == null)
            return false;

        if (username.length() <= 0)
            return false;

        if (username.length() + countChinese(username) > 32)
            return false;

        return true;
    }

    public static String formatPhoneNumber(String rawNumber) {
        if (rawNumber == null)
            return "";

        StringBuilder sb = new StringBuilder(rawNumber);
        // Reversing and then inserting a space every fifth position groups the digits in fours
        // from the right: "13812345678" becomes "138 1234 5678".
        sb.reverse();
        int len = sb.length();
        for (int i = 4; i < len; i += 5) {
            sb.insert(i, ' ');
        }
        sb.reverse();

        return "+86 " + sb.toString();
    }
}
