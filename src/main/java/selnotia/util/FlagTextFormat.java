package selnotia.util;

/**
 * 帖子标题前的标记：1 置顶，2 精华，4 热门
 */
public class FlagTextFormat {
    public static String format(int flag) {
        StringBuilder prefix = new StringBuilder();
        if ((flag & 1) > 0) {
            prefix.append("<font color='#FF6600'>[顶]</font>");
        }
        if ((flag & 2) > 0) {
            prefix.append("<font color='#FF6600'>[精]</font>");
        }
        if ((flag & 4) > 0) {
            prefix.append("<font color='#FF6600'>[热]</font>");
        }
        return prefix.toString();
    }
}
