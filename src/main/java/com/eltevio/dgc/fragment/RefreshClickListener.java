/*
 * Click listener that forwards each tap to the owner's reload, which acts only while the fragment
 * is added and has a web view.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final SuperLinkFragment owner;

    RefreshClickListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.reload();
    }
}
