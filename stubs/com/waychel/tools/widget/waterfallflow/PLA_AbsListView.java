/*
 * Stand-in for the com.waychel.tools toolkit's waterfall list base (an outside library that can't be had):
 * a plain one-column ListView that reports scrolling to the waterfall's own OnScrollListener.
 */
package com.waychel.tools.widget.waterfallflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

public class PLA_AbsListView extends ListView implements AbsListView.OnScrollListener {
    private OnScrollListener scrollListener;

    public PLA_AbsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
        super.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        scrollListener.onScrollStateChanged(this, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollListener.onScroll(this, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public interface OnScrollListener {
        void onScrollStateChanged(PLA_AbsListView view, int scrollState);

        void onScroll(PLA_AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
