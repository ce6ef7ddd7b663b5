/*
 * Maps the authority radio group's checked button to the owning fragment's authority field: -1 for
 * the all-users button, 0 for the only-manager button. Any other id leaves the field unchanged.
 */
package com.eltevio.dgc.fragment.channel;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class AuthorityCheckListener implements RadioGroup.OnCheckedChangeListener {
    final AuthorityStepFragment fragment;
    final RadioButton allUserButton;
    final RadioButton onlyManagerButton;

    AuthorityCheckListener(AuthorityStepFragment fragment, RadioButton userButton, RadioButton managerButton) {
        this.fragment = fragment;
        this.allUserButton = userButton;
        this.onlyManagerButton = managerButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == allUserButton.getId()) {
            fragment.authority = -1;
        } else if (id == onlyManagerButton.getId()) {
            fragment.authority = 0;
        }
    }
}
