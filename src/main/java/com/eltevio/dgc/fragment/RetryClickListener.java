/*
 * Handles the retry button: each click asks the collection fragment to reload its data through
 * refreshData.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final CollectionFragment fragment;

    RetryClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.refreshData();
    }
}
