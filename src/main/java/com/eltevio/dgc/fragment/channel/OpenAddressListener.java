/*
 * Click handler that opens SelectAddressActivity from a CreateChannelFragment, marking the intent
 * with an "activity" extra of "channel".
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.SelectAddressActivity;

class OpenAddressListener implements View.OnClickListener {
    final CreateChannelFragment fragment;

    OpenAddressListener(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("activity", "channel");
        intent.setClass(fragment.getActivity(), SelectAddressActivity.class);
        // Starting from the fragment rather than its activity sends the result to the fragment's
        // onActivityResult under request code 88.
        fragment.startActivityForResult(intent, 88);
    }
}
