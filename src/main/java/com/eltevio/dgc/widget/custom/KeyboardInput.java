package com.eltevio.dgc.widget.custom;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import selnotia.hjlly.R;

/**
 * 数字输入：输入框得到焦点时弹出页面里的数字键盘（KeyboardView），按键写进这个输入框
 */
public class KeyboardInput implements KeyboardView.OnKeyboardActionListener, View.OnFocusChangeListener, View.OnClickListener {
    final KeyboardView keyboardView;
    final EditText input;
    boolean shown;

    public KeyboardInput(KeyboardView keyboardView, EditText input) {
        this.keyboardView = keyboardView;
        this.input = input;
        input.setShowSoftInputOnFocus(false);
        input.setOnFocusChangeListener(this);
        input.setOnClickListener(this);
    }

    public void show() {
        keyboardView.setKeyboard(new Keyboard(input.getContext(), R.xml.number_keys));
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.VISIBLE);
        shown = true;
    }

    public void hide() {
        if (shown) {
            keyboardView.setVisibility(View.GONE);
            shown = false;
        }
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onClick(View v) {
        show();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = input.getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else {
            text.append((char) primaryCode);
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
