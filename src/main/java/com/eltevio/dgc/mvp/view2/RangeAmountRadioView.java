/*
 * Amount picker with preset amounts labelled in the currency unit string, and a hint of 1 to 10000
 * in that unit.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;
import android.widget.RadioButton;

import selnotia.hjlly.R;

public class RangeAmountRadioView extends AbstractAmountView {
    private RadioButton[] radioButtons;

    public RangeAmountRadioView(final RadioButton[] radioButtons, EditText input) {
        super(input);
        // Five buttons get 10 to 500, and six buttons add 2000; other counts keep the base class's
        // five ones.
        if (radioButtons.length == 5) {
            this.amounts = new int[] {10, 20, 50, 100, 500};
        } else if (radioButtons.length == 6) {
            this.amounts = new int[] {10, 20, 50, 100, 500, 2000};
        }
        this.radioButtons = radioButtons;
        input.setHint("1" + "~10000" + input.getResources().getString(R.string.oc_yuan));
    }

    @Override
    public void updateButtons() {
        for (int i = 0; i < radioButtons.length; i++) {
            // The unit is read from each button's own resources.
            radioButtons[i].setText(this.amounts[i] + radioButtons[i].getResources().getString(R.string.oc_yuan));
        }
    }

    @Override
    public void setAmountText(String msg, boolean highlighted) {
        super.setHighlighted(highlighted);
        // The highlight state is set before the text.
        this.input.setText(msg);
    }
}
