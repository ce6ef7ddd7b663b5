/*
 * Renders a follow button in one of two states. Each state changes the background, shows or hides
 * the icon, and takes the label text from settings.
 */
package com.eltevio.dgc.mvp.view2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.FollowStateView;
import com.eltevio.dgc.util.DrawableUtil;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

public class FollowButtonView implements FollowStateView {
    private ImageView icon;
    private TextView label;
    private View background;

    public FollowButtonView(ImageView icon, TextView label, View background) {
        this.icon = icon;
        this.label = label;
        this.background = background;
    }

    @Override
    public void showFollowed() {
        // The followed state hides the icon, leaving only the label on the green background.
        background.setBackgroundDrawable(background.getContext().getResources().getDrawable(R.drawable.oc_corners_green_un_chose_bg));
        icon.setVisibility(View.GONE);
        label.setText(SettingsPrefs.getInstance().getFocusBtnName());
    }

    @Override
    public void showNotFollowed() {
        background.setBackgroundDrawable(background.getContext().getResources()
                .getDrawable(R.drawable.oc_skin_follow_btn_selector));
        // This name-based lookup is applied after the resource drawable, so it is the background
        // that remains.
        background.setBackgroundDrawable(DrawableUtil.getDrawable("oc_skin_follow_btn_selector"));
        icon.setVisibility(View.VISIBLE);
        // Labels are read from SettingsPrefs on every call, so a changed setting appears at the
        // next state switch.
        label.setText(SettingsPrefs.getInstance().getUnfocusBtnName());
    }
}
