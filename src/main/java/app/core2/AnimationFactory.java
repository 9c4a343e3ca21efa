package app.core2;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/** Builds a view animation that reports to the given listener. */
public abstract class AnimationFactory {
    /**
     * listener may be null, since create() passes null; implementations must allow that.
     */
    public abstract AnimationSet createAnimation(Listener listener);

    /** The animation with no listener. */
    public AnimationSet create() {
        return createAnimation(null);
    }

    /** Hears the animation's start, end and repeat. */
    public interface Listener extends Animation.AnimationListener {
    }
}
