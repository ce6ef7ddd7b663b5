package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;

/**
 * 标题栏：左侧返回，中间标题（双击回到列表顶部），右侧按钮与扩展区
 */
public class OCTitleLayout extends RelativeLayout {
    private final RelativeLayout leftExpandRL;
    private final ImageView leftBtn;
    private final TextView titleText;
    private final LinearLayout rightExpandLL;
    private final Button rightBtn;

    public OCTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(MainApplication.themeColor);
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);

        leftExpandRL = new RelativeLayout(context);
        leftBtn = new ImageView(context);
        leftExpandRL.addView(leftBtn, new LayoutParams(height, height));
        LayoutParams leftParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftExpandRL, leftParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        rightExpandLL = new LinearLayout(context);
        rightExpandLL.setGravity(Gravity.CENTER_VERTICAL);
        rightBtn = new Button(context);
        rightBtn.setBackgroundColor(Color.TRANSPARENT);
        rightBtn.setTextColor(Color.WHITE);
        rightExpandLL.addView(rightBtn, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightExpandLL, rightParams);
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }

    public ImageView getLeftBtn() {
        return leftBtn;
    }

    public RelativeLayout getLeftExpandRL() {
        return leftExpandRL;
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    public LinearLayout getRightExpandLL() {
        return rightExpandLL;
    }

    public void setDoubleClickListener(ListView listView) {
        titleText.setOnClickListener(new TitleDoubleClickListener(listView));
    }
}
