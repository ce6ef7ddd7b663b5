/*
 * Static input checks that return false for null. The text limits weigh length plus
 * StringUtil.countWideChars, against 32 and 128. IDs must be 5-24 digits and QQ numbers 5-12
 * digits, and an email needs a dot-separated domain after "@".
 */
package selnotia.util;

public class Validator extends StringUtil {
    public final static boolean isShortText(final String text) {
        return text != null && text.length() + countWideChars(text) <= 32;
    }

    public final static boolean isLongText(final String text) {
        return text != null && text.length() + countWideChars(text) <= 128;
    }

    public final static boolean isNumericId(final String num_id) {
        return num_id != null ? num_id.matches("\\d{5,24}") : false;
    }

    public final static boolean isQqNumber(final String numbers) {
        return numbers != null ? numbers.matches("\\d{5,12}") : false;
    }

    public final static boolean isEmail(final String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

}
