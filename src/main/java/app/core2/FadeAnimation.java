/*
 * Produces a fade-in from fully transparent to opaque, wrapped in an AnimationSet that carries the
 * optional listener.
 */
package app.core2;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

public class FadeAnimation extends AnimationBase {

    private long duration;
    private long startOffset;

    /**
     * Defaults to an 800 ms fade with no start delay.
     */
    public FadeAnimation() {
        this.duration = 800;
        this.startOffset = 0;
    }

    public FadeAnimation(long duration, long startOffset) {
        this.duration = duration;
        this.startOffset = startOffset;
    }

    @Override
    public AnimationSet createAnimation(Listener listener) {
        AnimationSet set = new AnimationSet(false);

        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(duration);
        anim.setStartOffset(startOffset);
        anim.setFillAfter(true);

        set.addAnimation(anim);

        if (listener != null) {
            set.setAnimationListener(listener);
        }

        // Fill-after on both the animation and the set keeps the view fully opaque once the fade
        // ends, rather than reverting.
        set.setFillAfter(true);
        return set;
    }
}
