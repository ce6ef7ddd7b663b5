package com.eltevio.dgc.mvp.presenter;

import com.eltevio.dgc.mvp.view.BadgeCountView;

/**
 * 提示角标：refresh 把存下的未读数显示出来，markRead 清零
 */
public abstract class BasePresenter {
    protected BadgeCountView view;

    public BasePresenter(BadgeCountView view) {
        this.view = view;
    }

    public void refresh() {
        int count = Math.max(0, getCount());
        view.setBadgeCount(count);
        view.setBadgeVisible(count > 0);
    }

    public void markRead() {
        setCount(0);
        refresh();
    }

    protected abstract int getCount();

    protected abstract void setCount(int count);
}
