/*
 * Stand-in for the com.waychel.tools toolkit's ScaleImageView (an outside library that can't be had):
 * an ImageView whose height follows its width in the ratio of the picture's known size.
 */
package com.waychel.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ScaleImageView extends ImageView {
    private int imageWidth;
    private int imageHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageWidth(int width) {
        imageWidth = width;
        requestLayout();
    }

    public void setImageHeight(int height) {
        imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * imageHeight / imageWidth);
        }
    }
}
