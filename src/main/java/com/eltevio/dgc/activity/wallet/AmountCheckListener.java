package com.eltevio.dgc.activity.wallet;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.eltevio.dgc.mvp.view2.AbstractAmountView;

import selnotia.hjlly.R;

/**
 * 金额单选：选中一个按钮，把它的金额填进输入框
 */
class AmountCheckListener implements RadioGroup.OnCheckedChangeListener {
    static final int[] BUTTON_IDS = {R.id.amount_rb_1, R.id.amount_rb_2, R.id.amount_rb_3, R.id.amount_rb_4, R.id.amount_rb_5};
    final RadioButton[] buttons = new RadioButton[BUTTON_IDS.length];
    AbstractAmountView amountView;

    AmountCheckListener(Activity activity) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = (RadioButton) activity.findViewById(BUTTON_IDS[i]);
        }
        ((RadioGroup) activity.findViewById(R.id.amount_rg)).setOnCheckedChangeListener(this);
    }

    void setAmountView(AbstractAmountView amountView) {
        this.amountView = amountView;
        amountView.updateButtons();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i].getId() == checkedId) {
                amountView.setAmountText(String.valueOf(amountView.getAmount(i)), true);
            }
        }
    }
}
