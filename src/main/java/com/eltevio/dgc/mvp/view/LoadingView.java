package com.eltevio.dgc.mvp.view;

public interface LoadingView {
    public void showLoading(String msg, boolean cancellable);

    public void hideLoading();
}
