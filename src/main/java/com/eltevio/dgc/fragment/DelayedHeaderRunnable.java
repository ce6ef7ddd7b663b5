/*
 * Runnable that sets the owning SuperLinkFragment's header visibility from the fragment's
 * arguments, then asks the activity's window to redraw.
 */
package com.eltevio.dgc.fragment;

import android.os.Bundle;

import com.waychel.tools.log.Logger;

class DelayedHeaderRunnable implements Runnable {
    final SuperLinkFragment owner;

    DelayedHeaderRunnable(SuperLinkFragment owner) {
        this.owner = owner;

    }

    @Override
    public void run() {
        Logger.d("刷新");
        Bundle bundle = owner.getArguments();
        String show = bundle.getString("super_link_show_title");
        // The header is shown only when the argument is exactly the string "1"; a missing key or
        // any other value hides it.
        if (show != null && show.equals("1"))
            owner.setHeaderVisible(true);
        else
            owner.setHeaderVisible(false);

        // Failures here, such as having no attached activity, are ignored.
        try {
            owner.getActivity().getWindow().getDecorView().postInvalidate();
        } catch (Exception e) {

        }
    }
}
