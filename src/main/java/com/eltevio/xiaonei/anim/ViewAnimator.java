package com.eltevio.xiaonei.anim;

import android.view.View;

import com.b.a.ab;

public class ViewAnimator {

    public static final ViewAnimator getInstance() {
        return InstanceHolder.instance;
    }

    private ViewAnimator() {
    }

    public void slideIn(View target) {
        com.b.a.j slideInAnim = com.b.a.j.a(target, "translationY",
                new float[]{target.getHeight(), 0});
        slideInAnim.a(new ShowOnStartListener(this, target));
        slideInAnim.a();
    }

    public void slideOut(View target) {
        com.b.a.j slideInAnim = com.b.a.j.a(target, "translationY", new float[]{0,
                target.getHeight()});
        slideInAnim.a(new HideOnEndListener(this, target));
        slideInAnim.a();
    }

    public void shake(View target) {
        final float scale = (float) (target.getWidth() / 100.0);
        com.b.a.j translationXAnim = com.b.a.j.a(target, "translationX", new float[]{0 * scale,
                -25 * scale, 20 * scale, -15 * scale, 10 * scale, -5 * scale, 0 * scale, 0});
        com.b.a.j rotationAnim = com.b.a.j.a(target, "rotation", new float[]{0, -5, 3, -3, 2, -1, 0});

        com.b.a.c_2 animatorSet = new com.b.a.c_2();
        animatorSet.a(translationXAnim).a(rotationAnim);

        animatorSet.b(800);
        animatorSet.a();
    }

    /**
     * 数值晃动动画：从第一个值晃到第二个值，500ms，通过updateListener回调
     */
    public void animateShakeValue(float textChangeTime,float textChangeSingleTime,ab.b_2 updateListener){
        ab xyPropertyAnim = ab.b(textChangeTime,  textChangeTime - 5, textChangeSingleTime + 5, textChangeSingleTime);
        xyPropertyAnim.c(500);
        xyPropertyAnim.a(updateListener);
        xyPropertyAnim.a();
    }
    /**
     * 翻转动画
     * @param target 目标View
     */
    public void flip(View target){
        com.b.a.j objectAnimatorFrom = com.b.a.j.a(target, "rotationY", new float[]{0f, 90f});
        com.b.a.j objectAnimatorTo = com.b.a.j.a(target, "rotationY", new float[]{-90f, 0f});
        objectAnimatorFrom.a(new ReviewFailAnimListener(this,target));
        objectAnimatorFrom.b(200);
        objectAnimatorTo.b(200);
        com.b.a.c_2 animatorSet = new com.b.a.c_2();
        animatorSet.a(objectAnimatorTo).b(objectAnimatorFrom);
        animatorSet.a();
    }
    private static class InstanceHolder {
        private static final ViewAnimator instance = new ViewAnimator();
    }
}
