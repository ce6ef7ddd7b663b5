/*
 * Adapts a phone EditText and a send-code TextView to TextInputView. Clickability is the checked
 * state, and text comes from the phone input. setText turns the button label into a sent label
 * with an optional suffix.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;
import android.widget.TextView;

import com.eltevio.dgc.mvp.view.TextInputView;

import selnotia.hjlly.R;

public class PhoneSmsView implements TextInputView {
    private EditText phoneInput;
    private TextView sendButton;

    public PhoneSmsView(EditText phoneInput, TextView sendButton) {
        this.phoneInput = phoneInput;
        this.sendButton = sendButton;
    }

    @Override
    public boolean isChecked() {
        return sendButton.isClickable();
    }

    @Override
    public void setChecked(boolean checked) {
        sendButton.setClickable(checked);
        if (checked) {
            sendButton.setClickable(true);
            // Enabling resets the label to the request-code text, replacing any sent label that
            // setText wrote.
            sendButton.setText("获取验证码");
            sendButton.setTextColor(sendButton.getContext().getResources().getColor(R.color.white));

            sendButton.setBackgroundResource(R.drawable.wallet_corners_green_drawable);
        } else {
            sendButton.setClickable(false);
            sendButton.setTextColor(sendButton.getContext().getResources().getColor(R.color.wallet_btn_color));
            sendButton.setBackgroundResource(R.drawable.withdraw_bind_phone_sms_bg);
        }
    }

    @Override
    public String getText() {
        return phoneInput.getText().toString();
    }

    @Override
    public void setText(String text) {
        // An empty text gives a bare sent label, while any other text, such as 60, gives the label
        // followed by (60). A null text would throw on equals.
        String sub = "";
        if (!text.equals("")) {
            sub = "(" + text + ")";
        }
        sendButton.setText("已发送" + sub);
    }
}
