/*
 * Stand-in for com.image.view.ImageLoader (the photo picker library's image loader, which can't be
 * had): only applyState, which marks a thumbnail as chosen or not.
 */
package com.image.view;

import android.widget.ImageView;

public class ImageLoader {

    /** state: 1 chosen, 0 not. */
    public static void applyState(ImageView view, int state) {
        view.setSelected(state == 1);
    }
}
