package com.eltevio.dgc.widget.custom;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 单选按钮的外层：里面的 RadioButton 放进一个 RadioGroup；里面的输入框可填别的值（用页面的数字键盘），
 * 填了就以它为准，选了按钮就清空它
 */
public class RadioButtonLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    private final RadioGroup gRadioGroup;
    private EditText input;
    private KeyboardInput keyboard;

    public RadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gRadioGroup = new RadioGroup(context);
        gRadioGroup.setOrientation(HORIZONTAL);
        gRadioGroup.setOnCheckedChangeListener(this);
        addView(gRadioGroup);
    }

    public RadioGroup getgRadioGroup() {
        return gRadioGroup;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof RadioButton) {
            gRadioGroup.addView(child, params);
            return;
        }
        if (child instanceof EditText) {
            input = (EditText) child;
        }
        super.addView(child, index, params);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != View.NO_ID && input != null) {
            input.setText("");
        }
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        keyboard = new KeyboardInput(keyboardView, input);
    }

    public void clearInputFocus() {
        input.clearFocus();
    }

    public void hideKeyboard() {
        keyboard.hide();
    }

    public boolean isKeyboardShown() {
        return keyboard.isShown();
    }

    /**
     * 输入框的值，否则选中按钮的文字；都没有时为 null
     */
    public Object getSelectedValue() {
        if (input != null && input.length() > 0) {
            return input.getText().toString();
        }
        View checked = findViewById(gRadioGroup.getCheckedRadioButtonId());
        return checked == null ? null : ((RadioButton) checked).getText().toString();
    }
}
