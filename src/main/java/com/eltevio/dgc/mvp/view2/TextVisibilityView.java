/*
 * Uses a single TextView as a BadgeCountView that only toggles visibility. The count passed to
 * setBadgeCount is ignored.
 */
package com.eltevio.dgc.mvp.view2;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.BadgeCountView;

public class TextVisibilityView implements BadgeCountView {
    private TextView textView;

    public TextVisibilityView(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void setBadgeCount(int count) {}

    @Override
    public void setBadgeVisible(boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
