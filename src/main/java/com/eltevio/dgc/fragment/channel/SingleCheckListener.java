/*
 * Makes the fragment's status checkboxes a single choice: checking one unchecks the rest, compared
 * by view id.
 */
package com.eltevio.dgc.fragment.channel;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class SingleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CreateChannelFragment fragment;

    SingleCheckListener(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking clears nothing, so every box may end up unchecked.
        if (isChecked) {
            //选择其他状态时，取消之前选择的状态
            for (CheckBox checkBox : fragment.statusCheckBoxes) {
                if (checkBox.getId() != buttonView.getId()) {
                    // isChecked is true here, so this unchecks the box.
                    checkBox.setChecked(!isChecked);
                }
            }
        }
    }
}
