/*
 * Passes only the end of an animation on to the static AnimationHost.handleAnimationEnd, along
 * with the host given at construction. Start and repeat events are ignored.
 */
package app.core2;

import android.view.animation.Animation;

public class ViewAnimationListener implements Animation.AnimationListener {
    final public AnimationHost target;

    public ViewAnimationListener(AnimationHost animationHost) {
        target = animationHost;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
                        AnimationHost.handleAnimationEnd(target);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
