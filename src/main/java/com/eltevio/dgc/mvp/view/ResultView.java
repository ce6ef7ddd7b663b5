package com.eltevio.dgc.mvp.view;

/**
 * Implemented by view that shows some execution result
 */
public interface ResultView<T> {

    public void onResult(T result, String msg);

    void showHint(String hint);

    void showStatus(String msg, String tag);
}
