/*
 * Adapts a SocialHotPostsAdapter.ViewHolder to the SwitchView interface. A caller can toggle the
 * like icon between two drawables and set the count label without reaching into the holder's
 * views.
 */
package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.adapter.SocialHotPostsAdapter;
import com.eltevio.dgc.mvp.view.SwitchView;

import selnotia.hjlly.R;

public class HotPostItemView implements SwitchView {
    private SocialHotPostsAdapter.ViewHolder view;

    public HotPostItemView(SocialHotPostsAdapter.ViewHolder view) {
        this.view = view;

    }

    @Override
    public void setChecked(boolean checked) {
        // Checked picks the drawable whose name ends in an underscore; unchecked picks the plain
        // one.
        if (checked) {
            view.goodIconView.setBackgroundDrawable(view.goodIconView.getContext().getResources().getDrawable(R.drawable.social_hot_good_));
        } else {
            view.goodIconView.setBackgroundDrawable(view.goodIconView.getContext().getResources().getDrawable(R.drawable.social_hot_good));
        }
    }

    @Override
    public void setCount(String count) {
        view.goodView.setText(count);
    }
}
