package selnotia.commlink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.selnotia.image.BitmapWrapDrawable;
import com.selnotia.image.ImageUtil;

import selnotia.hjlly.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正文里的图片标签 [img:id] 和语音标签 [yy:id:时长]
 */
public class ImageTagFormat {
	static final Pattern IMAGE = Pattern.compile("\\[img:(\\w+)\\]");
	static final Pattern AUDIO = Pattern.compile("\\[yy:(\\w+):(\\d+)\\]");

	final Context context;
	final ImageUtil images;

	public ImageTagFormat(Context context) {
		this.context = context;
		images = new ImageUtil(context, 200, 200);
	}

	/**
	 * 把文字里的图片标签显示成图片：已取到的直接显示，其余先显示占位图，取到后再显示
	 */
	public void attach(TextView view) {
		CharSequence current = view.getText();
		Spannable text = current instanceof Spannable ? (Spannable) current : new SpannableStringBuilder(current);
		Matcher matcher = IMAGE.matcher(text);
		while (matcher.find()) {
			for (ImageSpan span : text.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
				text.removeSpan(span);
			}
			Bitmap bitmap = images.getCachedBitmap("img:" + matcher.group(1));
			Drawable drawable;
			if (bitmap != null) {
				drawable = new BitmapWrapDrawable(bitmap);
				drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			} else {
				new Thread(new ImageFetchTask(this, view, matcher.group(1))).start();
				drawable = context.getResources().getDrawable(R.drawable.attach_img_new);
				drawable.setBounds(0, 0, images.size, images.size);
			}
			text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		if (text != current) {
			view.setText(text);
		}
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
