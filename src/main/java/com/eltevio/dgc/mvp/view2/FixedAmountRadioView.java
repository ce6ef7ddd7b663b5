/*
 * Amount picker with six fixed preset amounts labelled in the currency unit. It sets no hint and
 * uses its own highlight look instead of the base class's rounded drawables.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;
import android.widget.RadioButton;

import selnotia.hjlly.R;

public class FixedAmountRadioView extends AbstractAmountView {
    private RadioButton[] radioButtons;

    public FixedAmountRadioView(final RadioButton[] radioButtons, EditText input) {
        super(input);
        // The table has six entries whatever the button count, and the label loop reads one entry
        // per button.
        this.amounts = new int[] {10, 50, 100, 300, 500, 2000};
        this.radioButtons = radioButtons;
    }

    @Override
    public void updateButtons() {
        for (int i = 0; i < radioButtons.length; i++) {
            radioButtons[i].setText(amounts[i] + radioButtons[i].getResources().getString(R.string.oc_yuan));
        }
    }

    @Override
    public void setAmountText(String msg, boolean highlighted) {
        // This calls the overriding setHighlighted below, not the base version.
        this.setHighlighted(highlighted);
        this.input.setText(msg);
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            // The highlighted state uses a plain color resource as its background.
            this.input.setBackgroundResource(R.color.arrival_text_color);
            this.input.setTextColor(input.getResources().getColor(R.color.white));
        } else {
            // The plain state removes the background entirely and greys the text.
            this.input.setBackgroundDrawable(null);
            this.input.setTextColor(input.getResources().getColor(R.color.text_content_aaaaaa));
        }
    }
}
