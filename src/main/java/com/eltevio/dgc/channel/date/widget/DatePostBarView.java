package com.eltevio.dgc.channel.date.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 预约服务的已约人数、评分、退款期限
 */
public class DatePostBarView extends TextView {
    String dateCount = "";
    float star;
    String refundTime = "";

    public DatePostBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateCount(String count) {
        dateCount = count;
        show();
    }

    public void setStar(float star) {
        this.star = star;
        show();
    }

    public void setRefundTime(String time) {
        refundTime = time;
        show();
    }

    private void show() {
        setText(dateCount + "  ★" + star + "  " + refundTime);
    }
}
