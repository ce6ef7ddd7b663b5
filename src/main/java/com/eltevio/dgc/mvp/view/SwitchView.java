/*
 * Receives a count as text and a checked flag to display.
 */
package com.eltevio.dgc.mvp.view;

public interface SwitchView {
    void setCount(String count);

    void setChecked(boolean checked);
}
