/*
 * Click handler for a post row's good control: every click calls toggleGood on the PostPresenter
 * it was built with.
 */
package com.eltevio.dgc.adapter;

import android.view.View;

import com.eltevio.dgc.mvp.presenter.PostPresenter;

class PresenterClickListener implements View.OnClickListener {
    final PostPresenter presenter;
    final SocialHotPostsAdapter adapter;

    PresenterClickListener(SocialHotPostsAdapter adapter, PostPresenter presenter) {
        this.adapter = adapter;
        this.presenter = presenter;
    }


    @Override
    public void onClick(View v) {
        presenter.toggleGood();
    }
}
