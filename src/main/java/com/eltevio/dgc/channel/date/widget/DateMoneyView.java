package com.eltevio.dgc.channel.date.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 预约服务的价格
 */
public class DateMoneyView extends TextView {

    public DateMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmallTextSize(int styleRes) {
        setTextAppearance(getContext(), styleRes);
    }

    public void setText(String money) {
        super.setText("¥" + money);
    }
}
