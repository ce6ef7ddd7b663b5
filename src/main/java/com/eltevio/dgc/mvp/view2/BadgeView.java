/*
 * Shows a count as badge text, capping long values at "99+", and toggles whether the badge takes
 * layout space.
 */
package com.eltevio.dgc.mvp.view2;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.BadgeCountView;

public class BadgeView implements BadgeCountView {
    private TextView badgeText;

    public BadgeView(TextView textView) {
        this.badgeText = textView;
    }

    @Override
    public void setBadgeCount(int count) {
        // Counts written with three or more characters are shown as "99+"
        if (String.valueOf(count).length() >= 3) {
            badgeText.setText("99+");
        } else {
            badgeText.setText(count + "");
        }
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden badge frees its space.
        badgeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
