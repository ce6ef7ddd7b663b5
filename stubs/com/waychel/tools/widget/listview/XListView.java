/*
 * Stand-in for the com.waychel.tools toolkit's XListView (an outside library that can't be had):
 * a ListView with a pull-to-refresh header and a load-more footer (tap, or automatic at the end
 * of a full page), reporting to its XListViewListener; called members only.
 */
package com.waychel.tools.widget.listview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    private static final String HEADER_NORMAL = "下拉刷新";
    private static final String HEADER_READY = "松开刷新数据";
    private static final String HEADER_FAILED = "刷新失败";
    private static final String LOADING = "正在加载...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_NO_MORE = "没有更多数据了";

    private TextView headerView;
    private TextView footerView;
    private XListViewListener listener;
    private boolean pullRefresh = true;
    private boolean pullLoad;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean autoLoad;
    private boolean enableScroll = true;
    private int pageSize;
    private int pullDistance;
    private float lastY = -1;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = createBar(context);
        footerView = createBar(context);
        footerView.setOnClickListener(this);
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setHeader(0, HEADER_NORMAL);
        setFooter(null);
        super.setOnScrollListener(this);
    }

    private TextView createBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        return bar;
    }

    private void setHeader(int height, String hint) {
        headerView.setText(hint);
        setHeight(headerView, height);
    }

    private void setFooter(String hint) {
        footerView.setText(hint);
        setHeight(footerView, hint == null ? 0 : pullDistance);
    }

    /** Keeps the bar's own layout params: the list marks them as header/footer, so they are never recycled as rows. */
    private static void setHeight(TextView bar, int height) {
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params == null) {
            params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        bar.setLayoutParams(params);
    }

    public void setXListViewListener(XListViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefresh = enable;
        if (!enable) {
            setHeader(0, HEADER_NORMAL);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        loadingMore = false;
        setFooter(enable ? FOOTER_NORMAL : null);
    }

    /** Loads the next page by itself when the end of a list of at least pageSize items shows. */
    public void setAutoLoad(boolean enable, int pageSize) {
        autoLoad = enable;
        this.pageSize = pageSize;
    }

    /** false: the list shows all its rows at full height and leaves the scrolling to its parent. */
    public void setEnableScroll(boolean enable) {
        enableScroll = enable;
        requestLayout();
    }

    public void stopRefresh() {
        refreshing = false;
        setHeader(0, HEADER_NORMAL);
    }

    public void stopRefreshFailed() {
        refreshing = false;
        setHeader(pullRefresh ? pullDistance : 0, HEADER_FAILED);
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (pullLoad) {
            setFooter(FOOTER_NORMAL);
        }
    }

    public void stopLoading() {
        stopRefresh();
        stopLoadMore();
    }

    public void showNoMoreData() {
        pullLoad = false;
        loadingMore = false;
        setFooter(FOOTER_NO_MORE);
    }

    /** Shows a message (an error, or the loading hint) in the footer. */
    public void setDataError(String msg) {
        setFooter(TextUtils.isEmpty(msg) ? (pullLoad ? FOOTER_NORMAL : null) : msg);
    }

    public void setFooterHint(String hint, boolean loadEnable) {
        setPullLoadEnable(loadEnable);
        if (!TextUtils.isEmpty(hint)) {
            setFooter(hint);
        }
    }

    private void startRefresh() {
        refreshing = true;
        setHeader(pullDistance, LOADING);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (pullLoad && !loadingMore && !refreshing) {
            loadingMore = true;
            setFooter(LOADING);
            if (listener != null) {
                listener.onLoadMore();
            }
        }
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        int height = headerView.getLayoutParams().height;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (pullRefresh && !refreshing && getFirstVisiblePosition() == 0 && (delta > 0 || height > 0)) {
                    height = Math.max(0, height + (int) (delta / 2));
                    setHeader(height, height > pullDistance ? HEADER_READY : HEADER_NORMAL);
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && height > pullDistance) {
                    startRefresh();
                } else if (!refreshing && height > 0) {
                    setHeader(0, HEADER_NORMAL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, enableScroll ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int items = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (autoLoad && items >= pageSize && items > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
