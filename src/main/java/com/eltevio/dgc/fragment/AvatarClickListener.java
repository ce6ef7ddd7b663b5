/*
 * Handles a click on the avatar: a signed-out user is sent to login, and a signed-in user is sent
 * to photo selection to pick a new head image.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.LoginActivity;
import com.eltevio.dgc.photoselector.AddPhotosActivity;

class AvatarClickListener implements View.OnClickListener {

    final MeFragment fragment;

    AvatarClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only a null name counts as signed out here, so an empty name still opens the photo
        // picker. Its result returns to the fragment under request code 1.
        if (fragment.userName == null) {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        } else {

            Intent intent = new Intent(fragment.getActivity(), AddPhotosActivity.class);
            intent.putExtra("add_head_img_action", 1);
            fragment.startActivityForResult(intent, 1);

        }
    }

}
