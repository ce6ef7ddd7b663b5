/*
 * Listener that makes its target view visible as soon as a nineoldandroids animation starts.
 */
package com.eltevio.xiaonei.anim;

import android.view.View;

class ShowOnStartListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final ViewAnimator outer;
    final View target;

    ShowOnStartListener(ViewAnimator outer, View target){
        this.outer = outer;
        this.target =target;
    }

    @Override
    public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationStart(animation);
        // Showing the view at start lets it be seen throughout the animation, not only after it
        // finishes.
        target.setVisibility(View.VISIBLE);
    }
}
