package core;

import android.view.animation.Animation;

/** Helpers for view animations. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    /** An animation listener whose methods do nothing; override the ones needed. */
    public static class ListenerAdapter implements Animation.AnimationListener {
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
