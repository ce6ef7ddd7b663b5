package com.eltevio.dgc.photoselector;

import android.support.v4.view.ViewPager;

import com.eltevio.dgc.activity.basic.BaseFragmentActivity;

import java.util.List;

import selnotia.hjlly.R;

/**
 * 看大图（导航目标）：from、photos_data（PhotoItem 列表）、chosen_position、save_photos_path；左右翻看，从 chosen_position 那张开始
 */
public class PhotosPreviewActivity extends BaseFragmentActivity {
    ViewPager viewPager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.photos_preview_layout);
    }

    @Override
    protected void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new PhotoPagerAdapter(this, (List<PhotoItem>) getIntent().getSerializableExtra("photos_data")));
        viewPager.setCurrentItem(getIntent().getIntExtra("chosen_position", 0));
    }
}
