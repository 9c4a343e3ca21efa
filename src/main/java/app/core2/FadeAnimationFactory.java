/*
 * Builds a one-step fade: an AnimationSet holding a single alpha animation made from the stored
 * values, with an optional listener.
 */
package app.core2;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class FadeAnimationFactory extends AnimationFactory {

    private long duration;
    private long startOffset;
    private float fromAlpha;
    private float toAlpha;

    /**
     * toAlpha comes before fromAlpha in the argument order, and the 300 and 1 set first are then
     * replaced by the arguments.
     */
    public FadeAnimationFactory(long duration, float toAlpha, float fromAlpha, long startOffset) {
        this.duration = 300;
        this.fromAlpha = 1;
        this.duration = duration;
        this.toAlpha = toAlpha;
        this.startOffset = startOffset;
        this.fromAlpha = fromAlpha;
    }

    @Override
    public AnimationSet createAnimation(AnimationFactory.Listener listener) {
        // true makes children share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(this.fromAlpha, this.toAlpha);
        alphaAnimation.setDuration(this.duration);
        // Keeps the final alpha after the animation ends, so a fade to 0 leaves the view
        // invisible.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setStartOffset(this.startOffset);

        animationSet.addAnimation(alphaAnimation);
        // A null listener leaves the set without one.
        if (listener != null) {
            animationSet.setAnimationListener(listener);
        }
        return animationSet;
    }
}
