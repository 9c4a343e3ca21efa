/*
 * Calls the owner's finishAnimation when an animator ends, then unregisters itself so later runs
 * of that animator no longer reach the owner.
 */
package app.core2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorEndListener extends AnimatorListenerAdapter {

    public final AnimationOwner owner;

    public AnimatorEndListener(AnimationOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.finishAnimation();
        animator.removeListener(this);
    }
}
