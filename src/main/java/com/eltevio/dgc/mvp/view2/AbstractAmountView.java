/*
 * Base for the amount pickers: it holds the preset amounts and the free-entry field, and switches
 * that field between a highlighted and a plain look. Subclasses replace amounts in their
 * constructors after super has run.
 */
package com.eltevio.dgc.mvp.view2;

import android.widget.EditText;

import com.eltevio.dgc.mvp.view.AmountView;

import selnotia.hjlly.R;

public abstract class AbstractAmountView implements AmountView {
    protected int[] amounts;
    protected EditText input;

    public AbstractAmountView(EditText input) {
        // Five ones are only a default; a subclass keeps them when it does not assign its own
        // table.
        this.amounts = new int[] {1, 1, 1, 1, 1};
        this.input = input;
    }

    public Object getAmount(int index) {
        // An index past the end yields null rather than an exception, e.g. index 5 on a five-entry
        // table returns null.
        if (index < amounts.length) {
            return amounts[index];
        }
        return null;
    }

    public void setHighlighted(boolean highlighted) {
        if (highlighted) {
            input.setBackgroundResource(R.drawable.arrival_corners_blue_drawable);
            input.setTextColor(input.getResources().getColor(R.color.white));
        } else {
            input.setBackgroundResource(R.drawable.arrival_corners_white_drawable);
            input.setTextColor(input.getResources().getColor(R.color.arrival_text_color));
        }
    }
}
