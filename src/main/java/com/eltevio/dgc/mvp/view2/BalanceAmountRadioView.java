/*
 * Amount picker whose preset buttons are labelled with the wallet point name from settings, and
 * whose entry hint runs from 1 up to ten thousand times the wallet point rate.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;
import android.widget.RadioButton;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

public class BalanceAmountRadioView extends AbstractAmountView {
    private RadioButton[] radioButtons;

    public BalanceAmountRadioView(final RadioButton[] radioButtons, EditText input) {
        super(input);
        // Only five or six buttons get their own table; any other count keeps the base class's
        // five ones.
        if (radioButtons.length == 5) {
            this.amounts = new int[] {10, 50, 100, 500, 1000};
        } else if (radioButtons.length == 6) {
            this.amounts = new int[] {10, 50, 100, 500, 1000, 2000};
        }
        this.radioButtons = radioButtons;
        // With a rate of 2 the hint reads "1~20000".
        input.setHint("1" + "~" + SettingsPrefs.getInstance().getWalletPointRate() * 10000);
    }

    @Override
    public void updateButtons() {
        for (int i = 0; i < radioButtons.length; i++) {
            // Each button gets one label, taken from the amount at the same index.
            radioButtons[i].setText(this.amounts[i] + SettingsPrefs.getInstance().getWalletPointName());
        }
    }

    @Override
    public void setAmountText(String msg, boolean highlighted) {
        super.setHighlighted(highlighted);
        this.input.setText(msg);
    }
}
