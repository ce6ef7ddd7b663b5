package com.eltevio.dgc.widget.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltevio.dgc.ImageUrlUtil;

import selnotia.hjlly.R;

class ImgPagerAdapter extends PagerAdapter {
    final ImgScrollLayout layout;

    ImgPagerAdapter(ImgScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return layout.imgIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(layout);
        Glide.with(container.getContext()).load(ImageUrlUtil.getImageUrl(container.getContext(), R.string.comm_cut_img_url, layout.imgIds.get(position))).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
