/*
 * View contract for reading and setting a text value and a checked state.
 */
package com.eltevio.dgc.mvp.view;

public interface TextInputView {
    void setText(String text);

    void setChecked(boolean checked);

    boolean isChecked();

    String getText();
}
