/*
 * Listener that, when an animation ends, switches the target view into its failed-review state: it
 * shows the input area, hides the radio group and replaces the title text.
 */
package com.eltevio.xiaonei.anim;

import android.view.View;
import android.widget.TextView;

import selnotia.hjlly.R;

class ReviewFailAnimListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final ViewAnimator outer;
    final View target;

    ReviewFailAnimListener(ViewAnimator outer, View target){
        this.outer = outer;
        this.target =target;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
        // The target must contain views with the ids et_ll, radio_group and title_tv, or these
        // lookups return null and the call throws.
        target.findViewById(R.id.et_ll).setVisibility(View.VISIBLE);
        target.findViewById(R.id.radio_group).setVisibility(View.GONE);
        ((TextView)target.findViewById(R.id.title_tv)).setText("审核不通过");//修改了文字
        super.onAnimationEnd(animation);
    }
}
