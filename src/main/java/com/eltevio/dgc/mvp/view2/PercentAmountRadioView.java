/*
 * Amount picker that labels each preset with its currency amount and, in smaller text below, its
 * value in wallet points at a rate read once at construction. It can also disable presets worth
 * too few points and check the first remaining one. That choice is mirrored into an optional
 * RadioButtonLayout group.
 */
package com.eltevio.dgc.mvp.view2;

import android.text.Html;
import android.widget.EditText;
import android.widget.RadioButton;

import com.eltevio.dgc.util.prefs.SettingsPrefs;
import com.eltevio.dgc.widget.custom.RadioButtonLayout;

import selnotia.hjlly.R;

public class PercentAmountRadioView extends AbstractAmountView {
    private RadioButtonLayout layout;
    private RadioButton[] radioButtons;
    private int rate;

    public PercentAmountRadioView(final RadioButton[] radioButtons, EditText input) {
        super(input);
        // The rate is read only here, so later changes in settings do not affect labels or
        // comparisons.
        rate = SettingsPrefs.getInstance().getWalletPointRate();
        if (radioButtons.length == 5) {
            this.amounts = new int[] {10, 20, 50, 100, 500};
        } else if (radioButtons.length == 6) {
            this.amounts = new int[] {10, 20, 50, 100, 500, 2000};
        }
        this.radioButtons = radioButtons;
        input.setHint("10" + "~10000" + input.getResources().getString(R.string.oc_yuan));
    }

    /**
     * With the layout form, selectAffordable also checks the button through the layout's radio
     * group; the two-argument form leaves layout null.
     */
    public PercentAmountRadioView(final RadioButtonLayout layout, final RadioButton[] radioButtons, EditText input) {
        this(radioButtons, input);
        this.layout = layout;
    }

    @Override
    public void updateButtons() {
        for (int i = 0; i < radioButtons.length; i++) {
            // With amount 50 and rate 10, the label is "50" plus the unit, a line break, then
            // "500" plus the point name in small text.
            String temp = this.amounts[i] + radioButtons[i].getResources().getString(R.string.oc_yuan) + "<br/>";
            temp = temp + "<small>" + (amounts[i] * rate) + SettingsPrefs.getInstance().getWalletPointName()
                    + "<small>";
            radioButtons[i].setText(Html.fromHtml(temp));
        }
    }

    // Options worth fewer points than the given value are disabled; the first remaining one gets checked
    public void selectAffordable(Double affordable) {
        // Labels are rewritten only up to the checked button; later buttons keep their text and
        // state. With rate 10 and 300 as the value, amounts 10 and 20 give 100 and 200 points and
        // are disabled, while 50 gives 500 and is checked.
        for (int i = 0; i < radioButtons.length; i++) {
            String temp = this.amounts[i] + radioButtons[i].getResources().getString(R.string.oc_yuan) + "<br/>";
            temp = temp + "<small>" + (amounts[i] * rate) + SettingsPrefs.getInstance().getWalletPointName()
                    + "<small>";
            radioButtons[i].setText(Html.fromHtml(temp));
            if (amounts[i] * rate < affordable) {
                // Disabled buttons are not re-enabled by later calls to this method.
                radioButtons[i].setEnabled(false);
            } else {
                radioButtons[i].setChecked(true);
                if (layout != null) {
                    layout.getgRadioGroup().check(radioButtons[i].getId());
                }
                break;
            }
        }
    }

    @Override
    public void setAmountText(String msg, boolean highlighted) {
        super.setHighlighted(highlighted);
        // The message is parsed as HTML, so any markup in it is rendered.
        this.input.setText(Html.fromHtml(msg));
    }
}
