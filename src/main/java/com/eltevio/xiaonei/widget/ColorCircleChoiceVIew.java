package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.waychel.tools.util.ScreenUtil;

/**
 * 一排颜色圆圈，点一个选中它的颜色并回调
 */
public class ColorCircleChoiceVIew extends LinearLayout implements View.OnClickListener {
    static final int[] COLORS = {0xFFFEBF0B, 0xFF5EC9FA, 0xFF78C951, 0xFFA174D4, 0xFFFA5278, 0xFFFF9650};

    private OnColorCallbackListener listener;
    private int selectColor;

    public ColorCircleChoiceVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = ScreenUtil.dp(context, 28);
        for (int color : COLORS) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            View view = new View(context);
            view.setBackgroundDrawable(circle);
            view.setTag(color);
            view.setOnClickListener(this);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 2;
            addView(view, params);
        }
    }

    public void setOnColorCallbackListener(OnColorCallbackListener listener) {
        this.listener = listener;
    }

    public void initSelection() {
        onClick(getChildAt(0));
    }

    public int getSelectColor() {
        return selectColor;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(getChildAt(i) == view ? 1f : 0.4f);
        }
        selectColor = (Integer) view.getTag();
        if (listener != null) {
            listener.onColorSelected(selectColor);
        }
    }

    public interface OnColorCallbackListener {
        void onColorSelected(int color);
    }
}
