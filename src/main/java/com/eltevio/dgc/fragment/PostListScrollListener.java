/*
 * Hides the adapter's top banner once the waterfall list starts a touch scroll; per-scroll
 * position updates are ignored.
 */
package com.eltevio.dgc.fragment;

import com.waychel.tools.widget.waterfallflow.PLA_AbsListView;

class PostListScrollListener implements PLA_AbsListView.OnScrollListener {
    final KindPostListFragment fragment;

    PostListScrollListener(KindPostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(PLA_AbsListView view, int scrollState) {
        // Only state 1 acts; every other state falls through without a matching case.
        switch (scrollState) {
            // the user started scrolling by touch
            case 1:
                fragment.adapter.hideTopBanner();
                break;
        }
    }

    @Override
    public void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
