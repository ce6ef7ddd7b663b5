/*
 * Click listener that closes the owner's popup if it is showing, and otherwise opens it with
 * showPopup(0).
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class ShareToggleListener implements View.OnClickListener {
    final SuperLinkFragment owner;

    ShareToggleListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.isPopupShowing()) owner.dismissPopup();
        else owner.showPopup(0);
    }
}
