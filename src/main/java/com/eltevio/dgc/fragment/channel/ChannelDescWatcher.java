/*
 * Limits the channel description to 140 units, as measured by FileDownloadUtil, by rebuilding the
 * text when an edit overflows. The next button is selected only while the text exceeds 9.
 */
package com.eltevio.dgc.fragment.channel;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltevio.dgc.util.text.FileDownloadUtil;

class ChannelDescWatcher implements TextWatcher {
    final ChannelDescStepFragment fragment;

    ChannelDescWatcher(ChannelDescStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        if (FileDownloadUtil.exceedsLength(sequence.toString(), 140, true)) {
            // Only the inserted span is cut to fit. For example, a 20-unit tail passes 140 - 20 =
            // 120 as the allowance for the text before start plus the insertion.
            String tail = sequence.toString().substring(start + count);
            String newname = FileDownloadUtil.truncateToLength(sequence.toString().substring(0, start), 140 - tail.length(),
                    sequence.toString().substring(start, start + count), true) + tail;
            fragment.descInput.setText(newname);
            // Places the cursor just before the kept tail, at the end of whatever survived of the
            // insertion.
            fragment.descInput.setSelection(newname.length() - tail.length());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.nextButton.setSelected(FileDownloadUtil.exceedsLength(editable.toString(), 9, true));
    }
}
