package app.core2;

/** A keyframe as handed to {@link KeyframeAnimationBase#valueAt}. */
public class KeyframeData<T> extends Keyframe<T> {
    public KeyframeData(Keyframe<T> keyframe) {
        super(keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        // The super constructor leaves progress at 0..1, so both ends are copied to keep the
        // keyframe's span.
        this.startProgress = keyframe.startProgress;
        this.endProgress = keyframe.endProgress;
    }
}
