/*
 * Adapts an EditText and a Button to TextInputView. The checked state is the button's
 * clickability, shown by swapping its background. getText reads the input, while setText labels
 * the button.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.Button;
import android.widget.EditText;

import com.eltevio.dgc.mvp.view.TextInputView;
import com.eltevio.dgc.util.DrawableUtil;

import selnotia.hjlly.R;

public class InputButtonView implements TextInputView {
    private EditText input;
    private Button button;

    public InputButtonView(EditText input, Button button) {
        this.input = input;
        this.button = button;
    }

    @Override
    public boolean isChecked() {
        return button.isClickable();
    }

    @Override
    public void setChecked(boolean checked) {
        button.setClickable(checked);
        if (checked) {
            button.setClickable(true);
            button.setBackgroundResource(R.drawable.oc_skin_follow_btn_selector);
            // The drawable looked up by name replaces the resource set on the line above, so it is
            // what the enabled button shows.
            button.setBackgroundDrawable(DrawableUtil.getDrawable("oc_skin_follow_btn_selector"));
        } else {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.oc_corners_green_un_chose_bg);
        }
    }

    @Override
    public String getText() {
        return input.getText().toString();
    }

    @Override
    public void setText(String text) {
        button.setText(text);
    }
}
