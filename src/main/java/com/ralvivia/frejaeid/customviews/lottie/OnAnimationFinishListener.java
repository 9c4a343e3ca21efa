package com.ralvivia.frejaeid.customviews.lottie;

/**
 * Called from onAnimationEnd, not when an animation is cancelled.
 */
public interface OnAnimationFinishListener {
    void onAnimationFinished();
}
