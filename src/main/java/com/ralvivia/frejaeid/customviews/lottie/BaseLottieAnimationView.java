package com.ralvivia.frejaeid.customviews.lottie;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class BaseLottieAnimationView extends LottieAnimationView {

    public BaseLottieAnimationView(Context context) {
        super(context);
    }

    public BaseLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any running animation is cancelled first so the new min, max and repeat count apply to a
     * fresh playback rather than one already in progress.
     */
    public void playFrameRange(FrameRange frameRange) {
        int startFrame = frameRange.minFrame;
        int endFrame = frameRange.maxFrame;
        int iterationCount = frameRange.repeatCount;
        if (isAnimating()) {
            cancelAnimation();
        }

        setMinFrame(startFrame);
        setMaxFrame(endFrame);
        setRepeatCount(iterationCount);

        playAnimation();

    }

    /**
     * Plays once from the frame showing now to the end of the animation, with no repeats.
     */
    public void playFromCurrentFrame() {
        // The frame is read before cancelling, so playback resumes from where the view stopped.
        int currentFrame = getFrame();
        if (isAnimating()) {
            cancelAnimation();
        }
        setMinFrame(currentFrame);
        setMaxProgress(1f);
        setRepeatCount(0);
        playAnimation();
    }

    /**
     * Each call adds one more listener; none are removed, so repeated calls notify several
     * listeners.
     */
    public void setOnFinishLottieAnimationListener(final OnAnimationFinishListener listener) {
        addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationFinished();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /** Plays the whole animation from the start. */
    public void play() {
        playAnimation();
    }
}
