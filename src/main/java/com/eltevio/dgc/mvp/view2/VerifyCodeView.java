/*
 * Adapts a verification-code TextView to TextInputView. Clickability is the checked state, shown
 * by swapped backgrounds. getText returns the string fixed at construction rather than anything on
 * screen.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.TextView;

import com.eltevio.dgc.mvp.view.TextInputView;

import selnotia.hjlly.R;

public class VerifyCodeView implements TextInputView {
    private String text;
    private TextView button;

    public VerifyCodeView(String text, TextView button) {
        this.text = text;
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
            button.setBackgroundResource(R.drawable.wallet_corners_green_drawable);
        } else {
            button.setClickable(false);
            button.setBackgroundResource(R.drawable.oc_corners_green_un_chose_bg);
        }
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public void setText(String text) {
        // An empty text leaves the plain request-code label, while text such as 45 appends (45). A
        // null text would throw on equals.
        String sub = "";
        if (!text.equals("")) {
            sub = "(" + text + ")";
        }
        button.setText("获取验证码" + sub);
    }
}
