package com.eltevio.dgc.mvp.view2;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.eltevio.dgc.mvp.view.TitleBar;
import com.eltevio.dgc.widget.custom.OCTitleLayout;

import selnotia.hjlly.R;

/**
 * Drives a custom title layout: it fills the right side with two icons, sets the title and
 * visibility, and shows a drop-down menu under the right area. Each menu row gets a listener that
 * holds this object and calls dismissMenu before acting, which clears the popup field that
 * isMenuShown reads. Those listeners read titleLayout for their context, so the field is
 * package-visible.
 */
public class TitleBarView implements TitleBar {
    OCTitleLayout titleLayout;
    private PopupWindow popup;
    private ImageView firstIcon;
    private ImageView secondIcon;

    public TitleBarView(OCTitleLayout layout) {
        this.titleLayout = layout;
        // The inflated view is added to the right area and that area is made visible, so both
        // icons appear from the start.
        View view = LayoutInflater.from(layout.getContext()).inflate(R.layout.title_right_layout, null);
        layout.getRightExpandLL().setVerticalGravity(Gravity.CENTER_VERTICAL);
        layout.getRightExpandLL().addView(view);
        layout.getRightExpandLL().setVisibility(View.VISIBLE);
        firstIcon = (ImageView) view.findViewById(R.id.right_iv_one);
        secondIcon = (ImageView) view.findViewById(R.id.right_iv_two);
    }

    @Override
    public void setTitleVisibility(int visibility) {
        titleLayout.setVisibility(visibility);
    }

    @Override
    public void setTitle(String name) {
        titleLayout.setTitleText(name);
    }

    @Override
    public void setLeftVisibility(int selection, int visibility) {
        // Only visibility is applied; the selection argument is not read.
        titleLayout.getLeftExpandRL().setVisibility(visibility);
    }

    @Override
    public void setRightIcons(int mode, int visibility) {
        // The first icon is hidden before the switch, so only the default branch shows it again.
        titleLayout.getRightExpandLL().setVisibility(visibility);
        firstIcon.setVisibility(View.GONE);
        switch (mode) {
            // Modes 2 and 4 show only the second icon, with a menu look or a photos look. Any
            // other mode shows a scanner icon and a post icon.
            case 2:
                secondIcon.setBackgroundResource(R.drawable.title_more_selector);
                break;
            case 4:
                secondIcon.setBackgroundResource(R.drawable.water_fall_flow_photos_selector);
                break;
            default:
                firstIcon.setVisibility(View.VISIBLE);
                firstIcon.setBackgroundResource(R.drawable.scanner_btn_selector);
                secondIcon.setBackgroundResource(R.drawable.right_post_btn_selector);
                break;
        }
    }

    @Override
    public boolean isMenuShown() {
        // This is true from showMenu until dismissMenu, even if the window was closed by an
        // outside tap in between.
        return popup != null;
    }

    @Override
    public void dismissMenu() {
        // This works when no menu is open: the checks skip dismiss, and the field is cleared
        // either way.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = null;
    }

    @Override
    public void showMenu(Fragment mCurrentFragment) {
        View contentView = LayoutInflater.from(titleLayout.getContext()).inflate(R.layout.me_right_top, null);
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside touch, so a tap outside the window
        // closes it.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(false);
        RelativeLayout view_me_info_rl = (RelativeLayout) contentView.findViewById(R.id.me_info_btn);
        // The personal info row is hidden but still gets its listener.
        view_me_info_rl.setVisibility(View.GONE);
        view_me_info_rl.setOnClickListener(new OpenPersonalInfoListener(this));

        RelativeLayout changeLoginBtn = (RelativeLayout) contentView.findViewById(R.id.me_user_btn);
        changeLoginBtn.setOnClickListener(new OpenLoginListener(this));

        RelativeLayout exitBtn = (RelativeLayout) contentView.findViewById(R.id.me_exit_btn);
        // The exit row needs the current fragment to decide whether to show the logout dialog.
        exitBtn.setOnClickListener(new ExitLoginListener(this, mCurrentFragment));
        // The menu opens as a drop-down anchored below the right area.
        popup.showAsDropDown(titleLayout.getRightExpandLL());
    }
}
