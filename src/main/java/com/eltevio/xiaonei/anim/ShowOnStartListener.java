package com.eltevio.xiaonei.anim;

import android.view.View;

class ShowOnStartListener extends com.b.a.b_2 {
    final ViewAnimator outer;
    final View target;

    ShowOnStartListener(ViewAnimator outer, View target){
        this.outer = outer;
        this.target =target;
    }

    @Override
    public void a(com.b.a.a_2 animation) {
        super.a(animation);
        target.setVisibility(View.VISIBLE);
    }
}
