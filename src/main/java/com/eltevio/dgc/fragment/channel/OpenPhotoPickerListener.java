/*
 * Click handler that launches AddPhotosActivity for a result from a CreateChannelFragment, passing
 * an add_head_img_action extra of 1.
 */
package com.eltevio.dgc.fragment.channel;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.photoselector.AddPhotosActivity;

class OpenPhotoPickerListener implements View.OnClickListener {
    final CreateChannelFragment fragment;

    OpenPhotoPickerListener(CreateChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), AddPhotosActivity.class);
        intent.putExtra("add_head_img_action", 1);
        // The fragment's onActivityResult must match request code 1 to handle this result.
        fragment.startActivityForResult(intent, 1);
    }
}
