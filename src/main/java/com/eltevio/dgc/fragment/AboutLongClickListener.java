/*
 * Counts long presses on the view it is attached to and opens the about screen from the owning
 * fragment once enough have been made.
 */
package com.eltevio.dgc.fragment;

import android.content.Intent;
import android.view.View;

import com.eltevio.dgc.activity.AboutAppActivity;

class AboutLongClickListener implements View.OnLongClickListener {

    final MeFragment fragment;
    int clickCount;

    AboutLongClickListener(MeFragment fragment) {
        this.fragment = fragment;
        clickCount = 0;
    }

    @Override
    public boolean onLongClick(View v) {

        clickCount++;
        // Presses one to four only count up; the fifth opens the screen and resets the count to 0.
        if (clickCount > 4) {
            clickCount = 0;
            fragment.startActivity(new Intent(fragment.getActivity(), AboutAppActivity.class));
        }

        return true;
    }

}
