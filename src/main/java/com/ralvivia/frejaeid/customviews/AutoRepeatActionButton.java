/*
 * An image button that holds the timing settings for repeating an action while it is held down.
 * These are an initial delay of 500, a starting repeat delay of 100, an acceleration factor of 2
 * and a minimum delay of 10. The touch listener and the runnable both receive the button, and they
 * read these values through static accessors in the same package. currentDelay is the only value
 * that can change, through setCurrentDelay.
 */
package com.ralvivia.frejaeid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public final class AutoRepeatActionButton extends ImageButton {

    private final long accelerationFactor;
    private long currentDelay;
    private final long minimumDelay;
    private final long initialDelay;
    private final long repeatDelay;
    private final AutoRepeatRunnable repeater;

    public AutoRepeatActionButton(Context context,
            AttributeSet attrs) {
        super(context, attrs, 0);

        initialDelay = 500;
        repeatDelay = 100;
        // Each new button starts repeating at the plain repeat delay; only setCurrentDelay changes
        // this value later.
        currentDelay = repeatDelay;
        accelerationFactor = 2;
        minimumDelay = 10;
        repeater = new AutoRepeatRunnable(this);
        this.setOnTouchListener(new AutoRepeatTouchListener(this));
    }

    /**
     * These static accessors take the button as an argument so that the package's listener and
     * runnable classes can read private fields and change the current delay.
     */
    static long getCurrentDelay(AutoRepeatActionButton button) {
        return button.currentDelay;
    }

    static void setCurrentDelay(AutoRepeatActionButton button, long delay) {
        button.currentDelay = delay;
    }

    static long getMinimumDelay(AutoRepeatActionButton button) {
        return button.minimumDelay;
    }

    static long getAccelerationFactor(AutoRepeatActionButton button) {
        return button.accelerationFactor;
    }

    static long getInitialDelay(AutoRepeatActionButton button) {
        return button.initialDelay;
    }

    static long getRepeatDelay(AutoRepeatActionButton button) {
        return button.repeatDelay;
    }

    static AutoRepeatRunnable getRepeater(AutoRepeatActionButton button) {
        return button.repeater;
    }
}
