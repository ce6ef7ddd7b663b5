package com.eltevio.xiaonei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 一排圆点（shapeType 2 为长条）：当前位置及之前的用 reachedColor，之后的用 unreachedColor
 */
public class DotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean fill;
    private int strokeWidth, dotCount, reachedColor, unreachedColor, shapeType;
    private int gap, rectHeight, rectWidth, circleRadius, curPosition;

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFill(boolean fill) {
        this.fill = fill;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        requestLayout();
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        requestLayout();
    }

    public void setReachedColor(int reachedColor) {
        this.reachedColor = reachedColor;
        invalidate();
    }

    public void setUnreachedColor(int unreachedColor) {
        this.unreachedColor = unreachedColor;
        invalidate();
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        requestLayout();
    }

    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setRectHeight(int rectHeight) {
        this.rectHeight = rectHeight;
        requestLayout();
    }

    public void setRectWidth(int rectWidth) {
        this.rectWidth = rectWidth;
        requestLayout();
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
        requestLayout();
    }

    public void setCurPostion(int position) {
        this.curPosition = position;
        invalidate();
    }

    private int dotWidth() {
        return shapeType == 2 ? rectWidth : circleRadius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = dotCount * dotWidth() + Math.max(0, dotCount - 1) * gap + strokeWidth;
        int height = (shapeType == 2 ? rectHeight : circleRadius * 2) + strokeWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        float top = strokeWidth / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setColor(i <= curPosition ? reachedColor : unreachedColor);
            float left = top + i * (dotWidth() + gap);
            if (shapeType == 2) {
                canvas.drawRect(left, top, left + rectWidth, top + rectHeight, paint);
            } else {
                canvas.drawCircle(left + circleRadius, top + circleRadius, circleRadius, paint);
            }
        }
    }
}
