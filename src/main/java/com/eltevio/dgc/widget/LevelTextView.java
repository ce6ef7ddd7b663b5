/*
 * Draws a level badge: a rounded rectangle filled with a colour chosen per level, with white text
 * such as "LV3" centred on top. setTextLevel picks the fill colour and the text, then forces a
 * redraw. onDraw paints the fill over the whole measured area and draws the text with its own
 * paint.
 */
package com.eltevio.dgc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltevio.dgc.util.TextStyleUtil;
import com.waychel.tools.log.Logger;

import selnotia.hjlly.R;

public class LevelTextView extends TextView {

    private Context context;
    private Paint bgPaint;
    private Paint textPaint;

    /**
     * Reused on every draw; onDraw overwrites all four edges before each use.
     */
    RectF bounds = new RectF();

    public LevelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    public LevelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
    }

    /**
     * The text size is copied from the view only once, here, so later changes to the view's text
     * size do not reach the drawn label.
     */
    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);//消除锯齿
        bgPaint.setDither(true);//防抖动

        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.white));
        Logger.debug("getTextSize()" + getTextSize());
        textPaint.setTextSize(getTextSize());
    }

    /**
     * For level 3 the text becomes "LV3". The level colour is looked up as a colour resource, and
     * invalidate makes onDraw repaint with the new fill.
     */
    public void setTextLevel(int level) {
        bgPaint.setColor(getResources().getColor(TextStyleUtil.getLevelColor(level)));
        super.setText("LV" + level);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.left = 0;
        bounds.right = getMeasuredWidth();
        bounds.top = 0;
        bounds.bottom = getMeasuredHeight();
        canvas.drawRoundRect(bounds, 3, 3, bgPaint);

        // vertically center the text using the metrics of the paint it is drawn with
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        final float textHeight = fontMetrics.bottom - fontMetrics.top;
        // Centres the text box in the view: with height 40, top -16 and bottom 4, textHeight is 20
        // and the baseline is 40 - 10 - 4 = 26, so the glyphs span 10 to 30.
        final float baseline = getMeasuredHeight() - (getMeasuredHeight() - textHeight) / 2 - fontMetrics.bottom;

        canvas.drawText(getText().toString(), getMeasuredWidth() / 2, baseline, textPaint);
    }
}
