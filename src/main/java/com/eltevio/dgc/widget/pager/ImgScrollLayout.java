package com.eltevio.dgc.widget.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.eltevio.dgc.entity.MainImgsInfo;

import selnotia.lbbs.LbbsPostViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：图片自动翻页，下方显示标题，点击打开对应帖子
 */
public class ImgScrollLayout extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener, Runnable {
    static final long SCROLL_DELAY = 4000;

    final ViewPager viewPager;
    final TextView subjectView;
    List<MainImgsInfo> infos = new ArrayList<>();
    List<String> subjects = new ArrayList<>();
    List<String> imgIds = new ArrayList<>();
    private boolean autoScroll;

    public ImgScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subjectView = new TextView(context);
        subjectView.setTextColor(Color.WHITE);
        subjectView.setBackgroundColor(0x66000000);
        addView(subjectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setImages(List<MainImgsInfo> infos, List<String> subjects, List<String> imgIds) {
        this.infos = infos;
        this.subjects = subjects;
        this.imgIds = imgIds;
        viewPager.setAdapter(new ImgPagerAdapter(this));
        onPageSelected(0);
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(this);
        postDelayed(this, SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (autoScroll && imgIds.size() > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imgIds.size());
        }
        if (autoScroll) {
            postDelayed(this, SCROLL_DELAY);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), LbbsPostViewActivity.class);
        intent.putExtra("page", "imagesInfo_page");
        intent.putExtra("mainImgsInfo", infos.get(viewPager.getCurrentItem()));
        getContext().startActivity(intent);
    }

    @Override
    public void onPageSelected(int position) {
        subjectView.setText(position < subjects.size() ? subjects.get(position) : "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
