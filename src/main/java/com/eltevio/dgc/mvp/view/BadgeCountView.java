package com.eltevio.dgc.mvp.view;

public interface BadgeCountView {
    void setBadgeCount(int count);

    void setBadgeVisible(boolean visible);
}
