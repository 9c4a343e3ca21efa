package app.core2;

/**
 * Overrides an animated value. By default it answers the value set with setValue (null means "no
 * override", so the animation's own value is used).
 */
public class ValueCallback<T> {
    protected T value;

    public ValueCallback() {
    }

    public ValueCallback(T value) {
        this.value = value;
    }

    public final void setValue(T value) {
        this.value = value;
    }

    /** The value for the given frame range, start/end values and progress values. */
    public T getValue(float startFrame, Float endFrame, T startValue, T endValue, float linearKeyframeProgress,
                      float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }

    public final T getValueInternal(float startFrame, Float endFrame, T startValue, T endValue,
                                    float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    }

    public final T resolve(float startFrame, Float endFrame, T startValue, T endValue,
                           float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(startFrame, endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    }
}
