package app.core2;

import android.view.animation.Animation;

/** Animation listeners that need only some of the callbacks. */
public final class AnimationListeners {
    private AnimationListeners() {
    }

    /** An animation listener whose callbacks do nothing until overridden. */
    public abstract static class Adapter implements Listener {
        /**
         * Empty bodies let subclasses override only the callbacks they need.
         */
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /** An animation listener that reacts only to the end of the animation. */
    public abstract static class AnimationEndListener extends Adapter {
        /**
         * Declared abstract again so every subclass must supply the end callback.
         */
        @Override
        public abstract void onAnimationEnd(Animation animation);
    }
}
