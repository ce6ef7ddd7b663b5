/*
 * Accepts a name only when it is non-null and at least two characters long.
 */
package selnotia.lbbs;

import selnotia.util.StringUtil;

public class NameValidator extends StringUtil {
    public final static boolean isLongEnough(String name) {
        return name != null && name.length() >= 2;
    }
}
