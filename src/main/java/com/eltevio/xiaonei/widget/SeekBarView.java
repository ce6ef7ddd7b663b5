package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * 分成比例：固定部分（fixedRatio）之外，拖动条选 reachRatio，余下归 unReach 一方；下方写出三方各占多少
 */
public class SeekBarView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    private final SeekBar seekBar;
    private final TextView descText;
    private String fixedDesc = "";
    private String reachDesc = "";
    private String unReachDesc = "";
    private int fixedRatio;

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(this);
        descText = new TextView(context);
        addView(seekBar);
        addView(descText);
    }

    public void setFixedDesc(String desc) {
        fixedDesc = desc;
        showRatios();
    }

    public void setReachDesc(String desc) {
        reachDesc = desc;
        showRatios();
    }

    public void setUnReachDesc(String desc) {
        unReachDesc = desc;
        showRatios();
    }

    public void setFixedRatio(int ratio) {
        fixedRatio = ratio;
        seekBar.setMax(100 - ratio);
        showRatios();
    }

    public void setReachRatio(int ratio) {
        seekBar.setProgress(ratio);
        showRatios();
    }

    public int getReachRatio() {
        return seekBar.getProgress();
    }

    private void showRatios() {
        descText.setText(fixedDesc + fixedRatio + "%  " + reachDesc + getReachRatio() + "%  "
                + unReachDesc + (100 - fixedRatio - getReachRatio()) + "%");
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        showRatios();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
