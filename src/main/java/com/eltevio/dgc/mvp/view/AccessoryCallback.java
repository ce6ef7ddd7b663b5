package com.eltevio.dgc.mvp.view;

public interface AccessoryCallback {
    void onStart();

    /**
     * 处理完毕
     */
    void onFinish();
}
