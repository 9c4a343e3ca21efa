package app.core2;

import android.view.animation.Interpolator;

/**
 * One keyframe of an animated value: the value at its start and end, the easing between them, and
 * where it lies in the animation (startProgress..endProgress, from 0 to 1).
 */
public class Keyframe<T> {
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;
    public final float startFrame;
    public Float endFrame;
    public float startProgress;
    /**
     * With startProgress 0 and endProgress 1, a new keyframe covers the whole animation until
     * progress is set.
     */
    public float endProgress = 1f;

    /** A keyframe that holds value for the whole animation. */
    public Keyframe(T value) {
        // Float.MIN_VALUE is the smallest positive float, not a negative one. KeyframesReader
        // compares startFrame against it to recognise static values.
        this(value, value, null, Float.MIN_VALUE, Float.MAX_VALUE);
    }

    public Keyframe(T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** True when the keyframe does not change its value (no easing is set). */
    public boolean isStartEqualToEnd() {
        // Static and hold keyframes are the ones built without an interpolator.
        return interpolator == null;
    }

    public boolean containsProgress(float progress) {
        // The end is excluded, so progress 1 lies outside even the default 0..1 range.
        return progress >= startProgress && progress < endProgress;
    }

    /** The start value as an int (for integer and color keyframes). */
    public int getStartProgress() {
        // Despite its name, this returns the start value. A non-Number T throws
        // ClassCastException.
        return ((Number) startValue).intValue();
    }

    /** The end value as an int (for integer and color keyframes). */
    public int getEndProgress() {
        return ((Number) endValue).intValue();
    }

    @Override
    public String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
