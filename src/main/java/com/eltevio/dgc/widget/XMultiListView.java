package com.eltevio.dgc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.waychel.tools.widget.waterfallflow.PLA_AbsListView;

/**
 * 瀑布流列表：顶部点按刷新，底部加载更多与提示
 */
public class XMultiListView extends PLA_AbsListView implements View.OnClickListener {
    private final TextView headerView;
    private final TextView footerView;
    private IXListViewListener listener;
    private boolean pullLoad;

    public XMultiListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setOnClickListener(this);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setOnClickListener(this);
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setPullRefreshEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        headerView.setText(enable ? "刷新" : null);
        headerView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoad = enable;
        footerView.setText(enable ? "查看更多" : null);
    }

    public void setDataError(String msg) {
        footerView.setText(TextUtils.isEmpty(msg) ? null : msg);
    }

    public void finishRefresh() {
        stopRefresh();
    }

    public void stopRefresh() {
        if (headerView.getVisibility() == VISIBLE) {
            headerView.setText("刷新");
        }
    }

    public void stopLoadMore() {
        setPullLoadEnable(pullLoad);
    }

    public void showNoMoreData() {
        pullLoad = false;
        footerView.setText("没有更多数据了");
    }

    @Override
    public void onClick(View v) {
        if (v == headerView) {
            headerView.setText("正在加载...");
            listener.onRefresh();
        } else if (pullLoad) {
            footerView.setText("正在加载...");
            listener.onLoadMore();
        }
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
