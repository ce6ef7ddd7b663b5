package selnotia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import selnotia.hjlly.R;

/**
 * 列表底部的加载状态：加载中、点击加载更多、没有更多、出错（点击重试）
 */
public class LoadingStatusLayout extends TextView {
    private View.OnClickListener refreshListener;
    private View.OnClickListener loadingMoreListener;

    public LoadingStatusLayout(Context context) {
        super(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
    }

    public void setRefreshListener(View.OnClickListener listener) {
        refreshListener = listener;
    }

    public void setLoadingMoreListener(View.OnClickListener listener) {
        loadingMoreListener = listener;
    }

    public void showLoading() {
        setText(R.string.oc_x_list_view_loading);
    }

    public void showHasMore() {
        setText(R.string.oc_load_more);
        if (loadingMoreListener != null) {
            setOnClickListener(loadingMoreListener);
        }
    }

    public void showNoMore() {
        setText(R.string.oc_no_more);
    }

    public void showError(String msg) {
        setText(msg);
        if (refreshListener != null) {
            setOnClickListener(refreshListener);
        }
    }
}
