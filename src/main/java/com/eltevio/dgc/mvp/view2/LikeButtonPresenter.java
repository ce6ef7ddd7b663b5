package com.eltevio.dgc.mvp.view2;

import com.eltevio.dgc.adapter.SocialHotPostsAdapter;
import com.eltevio.dgc.mvp.view.SwitchView;

import selnotia.hjlly.R;

public class LikeButtonPresenter implements SwitchView {
    private SocialHotPostsAdapter.ViewHolder view;

    public LikeButtonPresenter(SocialHotPostsAdapter.ViewHolder view) {
        this.view = view;

    }

    @Override
    public void setLoading(boolean isL) {
        if (isL) {
            view.goodIconView.setBackgroundDrawable(view.goodIconView.getContext().getResources().getDrawable(R.drawable.social_hot_good_));
        } else {
            view.goodIconView.setBackgroundDrawable(view.goodIconView.getContext().getResources().getDrawable(R.drawable.social_hot_good));
        }
    }

    @Override
    public void setHint(String hint) {
        view.goodView.setText(hint);
    }
}
