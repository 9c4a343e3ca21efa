package app.core2;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/** The delay, duration and interpolator of one animated property. */
public class MotionTiming {
    private final long delay;
    private final long duration;
    private final TimeInterpolator interpolator;

    public MotionTiming(long delay, long duration, TimeInterpolator interpolator) {
        this.delay = delay;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public static MotionTiming fromAnimator(ValueAnimator animator) {
        // Reads the three values once, so later changes to the animator don't show here; the
        // interpolator object is shared, not copied.
        return new MotionTiming(animator.getStartDelay(), animator.getDuration(), animator.getInterpolator());
    }

    public long getDelay() {
        return delay;
    }

    public long getDuration() {
        return duration;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }
}
