package com.eltevio.dgc.photoselector;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;

import java.util.List;

import selnotia.hjlly.R;

/**
 * 大图一页一张：本地图片用路径，否则用图片地址或按图片 id 取的大图
 */
class PhotoPagerAdapter extends PagerAdapter {
    final Context context;
    final List<PhotoItem> photos;

    PhotoPagerAdapter(Context context, List<PhotoItem> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoItem photo = photos.get(position);
        String source = !TextUtils.isEmpty(photo.getPath()) ? photo.getPath() : !TextUtils.isEmpty(photo.getUrl()) ? photo.getUrl()
                : ImageUrlUtil.getSizedImageUrl(context, R.string.comm_cut_img_url, photo.getImageId(), 2000, 2000, true);
        ImageView image = new ImageView(context);
        Glide.with(context).load(source).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
