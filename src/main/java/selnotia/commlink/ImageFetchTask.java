package selnotia.commlink;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.eltevio.dgc.ImageUrlUtil;

import selnotia.hjlly.R;
import selnotia.http.HttpImageLoader;

/**
 * 在后台取一张标签里的图片，取到后回到界面线程重新显示该文字的图片
 */
class ImageFetchTask implements Runnable {
	final ImageTagFormat format;
	final TextView view;
	final String imgId;
	boolean fetched;

	ImageFetchTask(ImageTagFormat format, TextView view, String imgId) {
		this.format = format;
		this.view = view;
		this.imgId = imgId;
	}

	@Override
	public void run() {
		if (fetched) {
			format.attach(view);
			return;
		}
		String url = ImageUrlUtil.getImageUrl(format.context, R.string.comm_cut_img_url, imgId);
		Bitmap bitmap = new HttpImageLoader().fetchBitmap(url);
		if (bitmap != null) {
			format.images.cacheBitmap("img:" + imgId, bitmap);
			fetched = true;
			view.post(this);
		}
	}
}
