package com.eltevio.dgc.mvp.view;

public interface CheckableView {
    void setProgress(int progress);

    void setVisible(boolean visible);
}
