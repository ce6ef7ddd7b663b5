package com.eltevio.dgc.mvp.view;

public interface SwitchView {
    void setHint(String hint);

    void setLoading(boolean loading);
}
