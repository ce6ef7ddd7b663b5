package com.eltevio.xiaonei.anim;

import android.view.View;

class HideOnEndListener extends com.b.a.b_2{
    final ViewAnimator outer;
    final View target;

    HideOnEndListener(ViewAnimator outer, View target){
        this.outer = outer;
        this.target =target;
    }

    @Override
    public void b(com.b.a.a_2 animation) {
        super.b(animation);
        target.setVisibility(View.GONE);
    }
}
