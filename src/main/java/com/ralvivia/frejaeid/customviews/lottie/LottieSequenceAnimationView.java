package com.ralvivia.frejaeid.customviews.lottie;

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
     * its own range.
     */
    public void playSequence() {
        playFrameRange(INTRO_RANGE);
        playFrameRange(LOOP_RANGE);
    }
}
