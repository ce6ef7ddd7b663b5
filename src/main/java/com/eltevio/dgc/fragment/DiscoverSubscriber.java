/*
 * Renders discover results from an API subscription into a CollectionFragment's adapter, and
 * switches the fragment between its error views and its list: an error shows the error text and
 * image and hides the list, and completion does the reverse.
 */
package com.eltevio.dgc.fragment;

import android.view.View;

import com.eltevio.api.ApiException;
import com.eltevio.api.ApiSubscriber;
import com.eltevio.dgc.entity.api.DiscoverApi;

class DiscoverSubscriber extends ApiSubscriber {
    final CollectionFragment fragment;

    DiscoverSubscriber(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        renderDiscover((DiscoverApi) o);
    }

    @Override
    protected void onError(ApiException e) {
        fragment.showToast(e.getErrorMsg());
        fragment.errorText.setVisibility(View.VISIBLE);
        fragment.errorImage.setVisibility(View.VISIBLE);
        fragment.listView.setVisibility(View.GONE);
        fragment.listView.setDataError("");
    }

    @Override
    public void onCompleted() {
        fragment.errorText.setVisibility(View.GONE);
        fragment.errorImage.setVisibility(View.GONE);
        fragment.listView.setVisibility(View.VISIBLE);
        fragment.listView.setDataError("");
    }

    public void renderDiscover(DiscoverApi api) {
        // Entities go to the adapter when either flag is set. When both are false the adapter
        // keeps whatever it showed before.
        if (api.isRet() || api.isNot_have()) {
            fragment.adapter.updateEntities(api.getList());
        }
    }
}
