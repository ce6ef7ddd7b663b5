package com.eltevio.dgc.mvp.view;

public interface FollowStateView {
    void showFollowed();

    void showNotFollowed();
}
