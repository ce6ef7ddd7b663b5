package selnotia.util;

public class StringUtil {
    public static boolean isNotEmpty(String text) {
        return text != null && text.trim().length() > 0;
    }

    /**
     * 全角（非单字节）字符个数，算长度时每个按两个计
     */
    public static int countWideChars(String text) {
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xFF) {
                count++;
            }
        }
        return count;
    }
}
