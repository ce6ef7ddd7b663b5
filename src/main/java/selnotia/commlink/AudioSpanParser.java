/*
 * Turns audio tags of the form [yy:id:duration] in a TextView into tappable images of an audio
 * player. applyAudioSpans scans the text and renders each tag's player layout to a bitmap, cached
 * in the current ImageUtil under "audioPlay:" plus the id. It then covers the tag with an image
 * span and a click span that opens a play dialog. refreshImageSize runs first on each pass so the
 * ImageUtil matches the view's context and the requested width. loadingViews marks views in
 * progress so a nested pass over the same view is skipped.
 */
package selnotia.commlink;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selnotia.AudioPlayLayout;
import com.selnotia.image.AppConfig.CacheProvider;
import com.selnotia.image.BitmapWrapDrawable;
import com.selnotia.image.ImageUtil;

import selnotia.hjlly.R;
import selnotia.util.AppLog;
import selnotia.util.BitmapUtil;
import selnotia.util.StringUtil;
import selnotia.widget.AudioPlayDialog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  AudioSpanParser {
	public static String logTag = "YYImageParser-TAG";
	public static double defaultScale = 1.0;
	public static double largeScale = 1.6;
	
	ImageUtil imageUtil = null;
	Bitmap defaultBitmap = null;
	
	HashMap<TextView, String> loadingViews = new HashMap<TextView, String>();
	
	int imageSize = 200;
	
	private Pattern tagPattern;
	private Context context;
	
	public  AudioSpanParser(Context c){
		context = c;
		imageUtil = new ImageUtil(context, 200, 200);
		tagPattern = buildTagPattern();
		
	}
	
	// matches audio tags of the form [yy:<audio id>:<duration>]
	private Pattern buildTagPattern() {
		// Both numbers are limited to 1 to 15 digits, so Long.parseLong in applyAudioSpans cannot
		// overflow.
		StringBuilder pattern = new StringBuilder(100);
		pattern.append("\\[yy:[0-9]{1,15}:[0-9]{1,15}\\]");
		return Pattern.compile(pattern.toString());
	}
	

	void updateImageUtil(Context c,int w) {
		// A new ImageUtil is built when none exists, the width changes or the context differs;
		// otherwise the current one and its cache are kept.
		if(this.imageUtil==null ||
		   this.imageUtil.size != w ||
		   !this.imageUtil.getContext().equals(c)
		){
			// A CacheProvider context supplies a shared ImageUtil only when none exists yet; if it
			// returns one, the method returns before the loading bitmap is set.
			if( this.imageUtil==null && c instanceof CacheProvider){
				this.imageUtil=(ImageUtil)((CacheProvider) c).getImageUtil(w, w);
				if(this.imageUtil != null) return;
			}
			AppLog.info(logTag,"create new imgUtil-w:"+w);
			this.imageUtil = new ImageUtil(c,w,w);
			this.defaultBitmap=this.imageUtil.getResBitmap(R.drawable.attach_img_new);
			this.imageUtil.loadingBitmap=this.defaultBitmap;
			this.imageUtil.loadingResId=R.drawable.attach_img_new;
		}
	}
	
	void refreshImageSize(TextView v){
		// With imageSize at 200 this requests a 400-pixel square ImageUtil.
		this.updateImageUtil(v.getContext(),this.imageSize*2);
	}
	
	public void showAudioSpans(TextView view) {
		this.applyAudioSpans(view,true);
	}
	
	public static String buildTag(String aid,long dur) {
		// An empty id yields an empty string rather than a tag; ids that are not 1 to 15 digits
		// produce tags the pattern never matches.
		if(!StringUtil.isNotEmpty(aid)) return "";
		return "[yy:"+aid+":"+dur+"]";
	}
	
	protected Bitmap createAudioBitmap(TextView v, String aid,long dur){
		AudioPlayLayout playLayout = new AudioPlayLayout(v.getContext());
		
		playLayout.setShareVisiable(true);
		if(playLayout.getLayoutParams() != null)
			playLayout.getLayoutParams().width = 300;
		playLayout.setAudio(aid, dur);
		
		Bitmap ret = BitmapUtil.viewToBitmap(playLayout);
		// Storing under "audioPlay:" plus the id lets later passes reuse the bitmap; when a
		// reference comes back its referent is returned, and a null result leaves the tag as plain
		// text.
		SoftReference<Bitmap> ref = this.imageUtil.cacheBitmap("audioPlay:"+aid, ret);
		if(ref != null) ret = ref.get();
		
		return ret;
		
	}
	
	protected void applyAudioSpans(TextView v, boolean forceRefresh) {
		// Does nothing for a null view or one already in loadingViews; the marker is removed at
		// the end of a completed pass.
		if (v != null && loadingViews.get(v) == null) {
			loadingViews.put(v, "");

			int textSize = (int) v.getTextSize();
			this.refreshImageSize(v);

			SpannableStringBuilder builder = new SpannableStringBuilder(v.getText());

			Matcher matcher = this.tagPattern.matcher(v.getText().toString());
			while (matcher != null && matcher.find()) {
				// Tags already covered by an ImageSpan are skipped, so repeated passes over text
				// that kept its spans do not stack images.
				ImageSpan spans[] = builder.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
				if (spans == null || spans.length <= 0) {
					String aid = matcher.group();
					// For "[yy:42:1500]", skipping 4 characters and dropping the last leaves
					// "42:1500", which splits into id "42" and duration 1500.
					aid = aid.substring("yy:".length() + 1, aid.length() - 1);
					String [] arr = aid.split(":");
					if(arr.length != 2) continue;
					
					aid = arr[0];
					long dur=0;
					dur = Long.parseLong(arr[1]);
					
					Bitmap bitmap =this.imageUtil.getCachedBitmap("audioPlay:"+aid);
					if (bitmap == null) {
						bitmap = this.createAudioBitmap(v, aid,dur);
					}

					if (bitmap != null) {
						Drawable drawable = new BitmapWrapDrawable(bitmap);

						drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
						// The image span draws the player over the tag text, and the click span on
						// the same range opens the dialog.
						builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						builder.setSpan(new AudioClickSpan(v, aid,dur), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					}

				}
			}

			// A ClickableSpan only receives taps when the view uses a LinkMovementMethod.
			v.setMovementMethod(LinkMovementMethod.getInstance());
			v.setText(builder);

			// Setting the text resets the selection, so an EditText's cursor is moved back to the
			// end.
			if (v instanceof EditText) {
				if (v.getText() != null) {
					((EditText) v).setSelection(v.getText().length());
				}
			}

			loadingViews.remove(v);
		}
	}
	
	/**
	 * Keeps the view for its context, plus the id and duration, and shows an AudioPlayDialog for
	 * them on each tap.
	 */
	class AudioClickSpan extends ClickableSpan
	{
		TextView  textView = null;
		String audioId = "0";
		long duration = 0;
		public  AudioClickSpan(TextView tv,String aid,long dur){
			textView = tv;
			audioId = aid;
			duration = dur;
		}

		@Override
		public void onClick(View widget) {
			new AudioPlayDialog(textView.getContext(),audioId, duration).show();
		}
		
	}
	
}
