/*
 * Binds a row of radio buttons and a free-entry EditText to preset recharge amounts. Each button
 * is labelled with its amount plus the wallet point name read from SettingsPrefs, and the input
 * hint shows the 1~10000 range in the same unit.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;
import android.widget.RadioButton;

import com.eltevio.dgc.util.prefs.SettingsPrefs;

public class RechargeAmountRadioView extends AbstractAmountView {

    private RadioButton[] buttons;

    public RechargeAmountRadioView(RadioButton[] buttons, EditText input) {
        super(input);
        // Only 5 or 6 buttons get a preset table here; any other count leaves amounts untouched.
        // updateButtons indexes amounts by button position, so amounts must hold at least as many
        // entries as there are buttons.
        if (buttons.length == 5) {
            amounts = new int[]{10, 20, 50, 100, 500};
        } else if (buttons.length == 6) {
            amounts = new int[]{10, 20, 50, 100, 500, 2000};
        }
        this.buttons = buttons;
        input.setHint("1~10000" + SettingsPrefs.getInstance().getWalletPointName());
    }

    @Override
    public void updateButtons() {
        for (int i = 0; i < buttons.length; i++) {
            // With 5 buttons and point name P, the first button reads "10P" and the last "500P".
            buttons[i].setText(amounts[i] + SettingsPrefs.getInstance().getWalletPointName());
        }
    }

    @Override
    public void setAmountText(String amountText, boolean highlighted) {
        super.setHighlighted(highlighted);
        input.setText(amountText);
    }
}
