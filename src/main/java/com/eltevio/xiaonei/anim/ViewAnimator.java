/*
 * A singleton that runs nineoldandroids property animations on views: slide in or out along Y by
 * the view's own height, a horizontal shake with rotation, a wobbling value passed to a caller's
 * listener, and a two-stage flip around Y. Each method builds its animators, attaches any listener
 * and starts them at once. The only shared state is the single instance, which a nested holder
 * class keeps.
 */
package com.eltevio.xiaonei.anim;

import android.view.View;

import com.nineoldandroids.animation.ValueAnimator;

public class ViewAnimator {

    /**
     * The instance is created when InstanceHolder is first initialised, on the first call here,
     * and the JVM's class-initialisation rules make that creation happen once across threads.
     */
    public static final ViewAnimator getInstance() {
        return InstanceHolder.instance;
    }

    private ViewAnimator() {
    }

    /**
     * The height is read at call time, so the view starts one full height below its place and
     * rises to 0; a view not yet laid out has height 0 and does not move.
     */
    public void slideIn(View target) {
        com.nineoldandroids.animation.ObjectAnimator slideInAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "translationY",
                new float[]{target.getHeight(), 0});
        slideInAnim.addListener(new ShowOnStartListener(this, target));
        slideInAnim.start();
    }

    public void slideOut(View target) {
        com.nineoldandroids.animation.ObjectAnimator slideOutAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "translationY", new float[]{0,
                target.getHeight()});
        slideOutAnim.addListener(new HideOnEndListener(this, target));
        slideOutAnim.start();
    }

    public void shake(View target) {
        // One percent of the width, so offsets scale with the view: a 400 px wide view gets scale
        // 4 and a first swing of -100 px.
        final float scale = (float) (target.getWidth() / 100.0);
        com.nineoldandroids.animation.ObjectAnimator translationXAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "translationX", new float[]{0 * scale,
                -25 * scale, 20 * scale, -15 * scale, 10 * scale, -5 * scale, 0 * scale, 0});
        // These rotation keyframes in degrees run at the same time as the translation and damp
        // down to 0 in the same way.
        com.nineoldandroids.animation.ObjectAnimator rotationAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "rotation", new float[]{0, -5, 3, -3, 2, -1, 0});

        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        animatorSet.play(translationXAnim).with(rotationAnim);

        // A duration set on the AnimatorSet applies to both child animators, so both finish
        // together.
        animatorSet.setDuration(800);
        animatorSet.start();
    }

    /**
     * 数值晃动动画：从第一个值晃到第二个值，500ms，通过updateListener回调
     */
    public void animateShakeValue(float from,float to,ValueAnimator.AnimatorUpdateListener updateListener){
        // The value overshoots 5 past each end before settling: from 10 to 20 runs through 10, 5,
        // 25, 20.
        ValueAnimator xyPropertyAnim = ValueAnimator.ofFloat(from,  from - 5, to + 5, to);
        xyPropertyAnim.setDuration(500);
        xyPropertyAnim.addUpdateListener(updateListener);
        xyPropertyAnim.start();
    }
    /**
     * 翻转动画
     * @param target 目标View
     */
    public void flip(View target){
        com.nineoldandroids.animation.ObjectAnimator objectAnimatorFrom = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "rotationY", new float[]{0f, 90f});
        // The second half starts at -90 rather than 90, so the view continues turning the same way
        // and ends facing front at 0.
        com.nineoldandroids.animation.ObjectAnimator objectAnimatorTo = com.nineoldandroids.animation.ObjectAnimator.ofFloat(target, "rotationY", new float[]{-90f, 0f});
        objectAnimatorFrom.addListener(new ReviewFailAnimListener(this,target));
        objectAnimatorFrom.setDuration(200);
        objectAnimatorTo.setDuration(200);
        com.nineoldandroids.animation.AnimatorSet animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        // The halves run one after the other, 400 ms in total, and the listener on the first half
        // fires on that half's events, not the whole set's.
        animatorSet.play(objectAnimatorTo).after(objectAnimatorFrom);
        animatorSet.start();
    }
    private static class InstanceHolder {
        private static final ViewAnimator instance = new ViewAnimator();
    }
}
