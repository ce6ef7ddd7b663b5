package com.eltevio.dgc.mvp.view2;

import android.view.View;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.CheckableView;

public class BadgeView implements CheckableView {
    private TextView badgeText;

    public BadgeView(TextView textView) {
        this.badgeText = textView;
    }

    @Override
    public void setProgress(int folloCount) {
        // Counts written with three or more characters are shown as "99+"
        if (String.valueOf(folloCount).length() >= 3) {
            badgeText.setText("99+");
        } else {
            badgeText.setText(folloCount + "");
        }
    }

    @Override
    public void setVisible(boolean visible) {
        badgeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
