/*
 * Click listener that keeps a SuperLinkFragment reference but does nothing when tapped.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SuperLinkFragment owner;

    NoOpClickListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

    }
}
