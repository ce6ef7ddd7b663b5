package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

/**
 * 金额单选按钮的外层：里面是一个 RadioGroup
 */
public class RadioButtonLayout extends LinearLayout {
    private final RadioGroup gRadioGroup;

    public RadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gRadioGroup = new RadioGroup(context);
        addView(gRadioGroup);
    }

    public RadioGroup getgRadioGroup() {
        return gRadioGroup;
    }
}
