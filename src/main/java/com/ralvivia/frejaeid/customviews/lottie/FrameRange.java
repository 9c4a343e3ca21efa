package com.ralvivia.frejaeid.customviews.lottie;

/**
 * Immutable frame bounds plus a repeat count for playFrameRange.
 */
public class FrameRange {
    public final int minFrame;
    public final int maxFrame;
    public final int repeatCount;

    /**
     * Repeat count 0 plays the range exactly once.
     */
    public FrameRange(int minFrame, int maxFrame) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        this.repeatCount = 0;
    }

    public FrameRange(int minFrame, int maxFrame, int repeatCount) {
        this.minFrame = minFrame;
        this.maxFrame = maxFrame;
        this.repeatCount = repeatCount;
    }
}
