package com.eltevio.dgc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 标题前带一个图片标签（标签图为空时显示标签文字）
 */
public class PrefixTextView extends TextView {

    public PrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrefixAndText(Bitmap prefix, String prefixText, String text) {
        SpannableString span = new SpannableString(prefixText + " " + text);
        if (prefix != null) {
            span.setSpan(new ImageSpan(getContext(), prefix), 0, prefixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(span);
    }
}
