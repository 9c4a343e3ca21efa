/*
 * Builds a circular reveal for a RevealView: its own reveal state is animated while the platform
 * clip reveal runs at the same time over the same center and end radius. createListener supplies
 * the listener that calls startReveal when the animation starts and finishReveal when it ends.
 */
package app.core2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import app.core.NativeBridge;

public final class RevealAnimations {
    public static Animator createRevealAnimator(final RevealView revealView, float xCenter, float yCenter, float endRadius) {
        RevealView.RevealInfo circRevealScrim = new RevealView.RevealInfo(xCenter, yCenter, endRadius);

        ObjectAnimator objectAnimator = ObjectAnimator.ofObject(revealView, RevealView.RevealProperty.INSTANCE, RevealView.RevealEvaluator.INSTANCE, new RevealView.RevealInfo[]{circRevealScrim});
        // The start radius comes from the view's current reveal info, which must already be set or
        // IllegalStateException is thrown. The clip center is truncated to int, e.g. 10.7 becomes
        // 10.
        RevealView.RevealInfo revealInfo = revealView.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException(NativeBridge.getString(24406));
        }

        float startRadius = revealInfo.radius;

        Animator circularReveal = ViewAnimationUtils.createCircularReveal((View) revealView, (int) xCenter, (int) yCenter, startRadius, endRadius);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator, circularReveal);
        return animatorSet;
    }

    public static Animator.AnimatorListener createListener(final RevealView revealView) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                revealView.finishReveal();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                revealView.startReveal();
            }
        };
    }
}
