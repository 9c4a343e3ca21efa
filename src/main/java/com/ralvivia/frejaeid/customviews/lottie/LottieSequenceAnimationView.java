package com.ralvivia.frejaeid.customviews.lottie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;

/**
 * Plays the intro range once, then loops from frame 3 to 55.
 */
public class LottieSequenceAnimationView extends BaseLottieAnimationView {

    private static final FrameRange INTRO_RANGE = new FrameRange(0, 55);
    // A repeat count of -1 loops the range forever
    private static final FrameRange LOOP_RANGE = new FrameRange(3, 55, -1);

    public LottieSequenceAnimationView(Context context) {
        super(context);
    }

    /**
     * Both ranges go through playFrameRange, which cancels whatever is running before it applies
     * its own range, so the loop range is started only when the intro range ends.
     */
    public void playSequence() {
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeAnimatorListener(this);
                playFrameRange(LOOP_RANGE);
            }
        });
        playFrameRange(INTRO_RANGE);
    }
}
