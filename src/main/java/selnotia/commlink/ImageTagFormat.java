package selnotia.commlink;

import android.content.Context;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正文里的图片标签 [img:id] 和语音标签 [yy:id:时长]
 */
public class ImageTagFormat {
    static final Pattern IMAGE = Pattern.compile("\\[img:(\\w+)\\]");
    static final Pattern AUDIO = Pattern.compile("\\[yy:(\\w+):(\\d+)\\]");

    final Context context;

    public ImageTagFormat(Context context) {
        this.context = context;
    }

    public static String format(String imgId) {
        return "[img:" + imgId + "]";
    }

    public static Pattern getImagePattern() {
        return IMAGE;
    }

    public static Pattern getAudioPattern() {
        return AUDIO;
    }

    /**
     * 文字里第一张图片的id，没有时为null
     */
    public static String findImageId(TextView view) {
        Matcher matcher = IMAGE.matcher(view.getText());
        return matcher.find() ? matcher.group(1) : null;
    }
}
