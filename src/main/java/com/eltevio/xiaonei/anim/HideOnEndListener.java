/*
 * Listener that hides its target view once a nineoldandroids animation finishes, so the view stays
 * visible for the whole animation.
 */
package com.eltevio.xiaonei.anim;

import android.view.View;

class HideOnEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final ViewAnimator outer;
    final View target;

    HideOnEndListener(ViewAnimator outer, View target){
        this.outer = outer;
        this.target =target;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        super.onAnimationEnd(animation);
        // GONE also drops the view from layout, so neighbouring views reclaim its space.
        target.setVisibility(View.GONE);
    }
}
