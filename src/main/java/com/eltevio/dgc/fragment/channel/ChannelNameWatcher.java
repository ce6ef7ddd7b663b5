/*
 * Limits the channel name to 12 units, as measured by FileDownloadUtil, and selects the next
 * button once the text exceeds 1. The fragment's kind decides which of its two inputs receives the
 * rebuilt text, so one watcher serves both the plain name field and the kind-128 auth name field.
 */
package com.eltevio.dgc.fragment.channel;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltevio.dgc.util.text.FileDownloadUtil;

class ChannelNameWatcher implements TextWatcher {
    final ChannelNameStepFragment fragment;

    ChannelNameWatcher(ChannelNameStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (FileDownloadUtil.exceedsLength(sequence.toString(), 12, true)) {
            // Everything after the inserted span survives. For example, a 3-unit tail passes 12 -
            // 3 = 9 as the allowance.
            String tail = sequence.toString().substring(start + count);
            String newname = FileDownloadUtil.truncateToLength(sequence.toString().substring(0, start), 12 - tail.length(),
                    sequence.toString().substring(start, start + count), true) + tail;
            // Kind 128 writes to authNameInput, and any other kind writes to inputName.
            if (fragment.kind != 128) {
                fragment.inputName.setText(newname);
                fragment.inputName.setSelection(newname.length() - tail.length());
            } else {
                fragment.authNameInput.setText(newname);
                fragment.authNameInput.setSelection(newname.length() - tail.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This reads the editable rather than a named field, so the button follows whichever input
        // carries this watcher.
        fragment.nextButton.setSelected(FileDownloadUtil.exceedsLength(editable.toString(), 1, true));
    }
}
