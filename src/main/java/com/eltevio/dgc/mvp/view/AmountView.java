package com.eltevio.dgc.mvp.view;

public interface AmountView {
    public void setAmountText(String msg, boolean highlighted);

    public void updateButtons();
}
