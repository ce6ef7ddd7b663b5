/*
 * Shows a titled panel at the bottom of an activity, holding a content view that the caller
 * supplies. The nested builder collects the title and content. build inflates the layout and binds
 * them into it, and showAt also dims the activity to 0.7 alpha before showing the panel at the
 * bottom centre. The dismiss listener reads the activity and container fields to undo the dimming
 * and detach the content.
 */
package com.eltevio.dgc.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import selnotia.hjlly.R;

/**
 * 底部弹出的窗口
 */

public class BottomPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Package-visible so the dismiss listener can reach the host window and the content holder.
     */
    Activity activity;
    FrameLayout container;

    private TextView titleView;
    private ImageView closeView;

    public BottomPopupWindow(Activity context) {
        super(context);
        activity = context;
    }


    /**
     * Called only from build, so every built window gets its layout, listeners and content before
     * it can be shown. container stays null until this runs.
     */
    private void bindBuilder(BottomPopupBuilder builder){
        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.view_oc_bottom_popup_window, null, false);
        titleView = (TextView) contentView.findViewById(R.id.arrival_top_title_tv);
        closeView = (ImageView)  contentView.findViewById(R.id.arrival_top_left_iv);
        container = (FrameLayout)  contentView.findViewById(R.id.container);
        titleView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        //title
        titleView.setText(builder.title);
        //content
        container.addView(builder.contentView);
        // The panel takes the full width, and its height fits the content.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        // The background drawable has no bitmap. Older platform versions let outside touches
        // dismiss a PopupWindow only when a background is set.
        setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        setOnDismissListener(new BottomPopupDismissListener(this));
        setAnimationStyle(R.style.anim_bottom_in_out);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the close icon dismisses. Title clicks reach default and do nothing.
            case R.id.arrival_top_left_iv:
                dismiss();
                break;
            default:
                break;
        }
    }

    public static class BottomPopupBuilder{

        private Activity activity;

        private String title;
        private View contentView;

        public BottomPopupBuilder(Activity activity){
            this.activity = activity;
        }

        public BottomPopupBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        public BottomPopupBuilder setContent(View contentView){
            this.contentView = contentView;
            return this;
        }

        public BottomPopupWindow build(){
            BottomPopupWindow window = new BottomPopupWindow(activity);
            window.bindBuilder(this);
            return window;
        }

        /**
         * A new window is built on every call, so repeated calls create separate popups. The
         * dismiss listener puts the 0.7 alpha back to 1.
         */
        public void showAt(View anchor){
            BottomPopupWindow popupWindow = build();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
