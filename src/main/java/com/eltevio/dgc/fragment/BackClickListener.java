/*
 * Click listener that forwards every click on its view to the owning SuperLinkFragment's
 * handleBack method.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SuperLinkFragment owner;

    BackClickListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.handleBack();
    }
}
