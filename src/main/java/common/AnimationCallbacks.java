package common;

import android.view.animation.Animation;

/** Animation listeners that need only some of the callbacks. */
public final class AnimationCallbacks {

    /**
     * Only holds the nested type; never instantiated.
     */
    private AnimationCallbacks() {
    }

    /** An animation listener whose callbacks do nothing until overridden. */
    public abstract static class Base implements app.core2.AnimationFactory.Listener {
        /**
         * Subclasses override only the callbacks they need; the rest stay empty.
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
}
