/*
 * Click listener that closes the owner's popup if it is showing, and otherwise opens it with
 * showPopup(1).
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class PopupToggleListener implements View.OnClickListener {
    final SuperLinkFragment owner;

    PopupToggleListener(SuperLinkFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.isPopupShowing()) owner.dismissPopup();
        else owner.showPopup(1);
    }
}
