package app.core2;

import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** Animates a float between keyframes. */
public class ListKeyframeAnimation extends KeyframeAnimationBase<Float, Float> {
    public ListKeyframeAnimation(List<? extends Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    public float getFloatValue() {
        // Uses the interpolated progress of the current keyframe.
        return getFloatValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }

    private float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both values are checked before the callback runs, so a callback cannot stand in for a
        // missing value.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // A callback that returns null falls back to plain interpolation.
        if (valueCallback != null) {
            Float value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                    keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // For example, start 10, end 20 and progress 0.25 give 12.5.
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
