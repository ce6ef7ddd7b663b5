package com.eltevio.xiaonei.widget.content;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eltevio.dgc.widget.custom.KeyboardInput;

import selnotia.hjlly.R;

/**
 * 数量：一个输入框（用页面的数字键盘），没填时为 1
 */
public class CountChoiceView extends LinearLayout {
    final EditText countEdit;
    KeyboardInput keyboard;

    public CountChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countEdit = new EditText(context);
        countEdit.setHint(R.string.oc_trade_count_hint);
        addView(countEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        keyboard = new KeyboardInput(keyboardView, countEdit);
    }

    public void hideKeyboard() {
        keyboard.hide();
    }

    public boolean isKeyboardShown() {
        return keyboard.isShown();
    }

    public void setCount(int count) {
        countEdit.setText(String.valueOf(count));
    }

    public int getResult() {
        try {
            return Integer.parseInt(countEdit.getText().toString());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
