package com.eltevio.dgc.mvp.view;

/**
 * Implemented by view that holds message
 */
public interface MessageView {
    void showError(String msg);

    void showDialog(String msg, String tag);

    void showToast(String msg, String tag);
}
