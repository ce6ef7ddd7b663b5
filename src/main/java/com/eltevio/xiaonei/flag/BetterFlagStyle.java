/*
 * Shows follow state on a TextView. Followed gives a gray background, a gray text colour and the
 * focus label from settings; not followed gives the theme-tinted flag drawable, the theme colour
 * and the unfocus label.
 */
package com.eltevio.xiaonei.flag;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.eltevio.dgc.MainApplication;
import com.eltevio.dgc.mvp.view.FollowStateView;
import com.eltevio.dgc.util.prefs.SettingsPrefs;

import selnotia.hjlly.R;

public class BetterFlagStyle implements FollowStateView{
    private TextView textView;
    /**
     * A static cache shared by every instance and by FlagStyle; it is tinted once on first use, so
     * a later change of themeColor does not re-tint it.
     */
    public static Drawable flagDrawable;

    public BetterFlagStyle(TextView textView){
        this.textView = textView;
    }
    @Override
    public void showFollowed() {
        textView.setBackgroundResource(R.drawable.xn_posts_flag_better_gray_drawable);
        textView.setTextColor(textView.getResources().getColor(R.color.xn_posts_flag_better_gray_color));
        textView.setText(SettingsPrefs.getInstance().getFocusBtnName());
    }

    @Override
    public void showNotFollowed() {
        textView.setBackgroundDrawable(getFlagDrawable());
        textView.setTextColor(MainApplication.themeColor);
        textView.setText(SettingsPrefs.getInstance().getUnfocusBtnName());
    }

    public static Drawable getFlagDrawable() {
        if (flagDrawable == null) {
            flagDrawable = MainApplication.appContext.getResources().getDrawable(R.drawable.xn_posts_flag_better_drawable);
            // mutate gives this drawable its own state, so the tint does not spread to other
            // drawables from the same resource.
            flagDrawable = flagDrawable.mutate();
            flagDrawable.setTint(MainApplication.themeColor);
            flagDrawable.setColorFilter(MainApplication.themeColor, PorterDuff.Mode.SRC_IN);
        }
        // Each caller gets a fresh mutated copy, so changing one view's background leaves the
        // cached drawable and other views as they are.
        return flagDrawable.getConstantState().newDrawable().mutate();
    }
}
