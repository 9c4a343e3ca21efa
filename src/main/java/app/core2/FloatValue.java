package app.core2;

import java.util.List;

/** An animatable float. */
public class FloatValue extends BaseKeyframes<Float, Float> {
    public FloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public List<Keyframe<Float>> getKeyframes() {
        return keyframes;
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        // Every call returns a new animation over the same keyframe list.
        return new ListKeyframeAnimation(keyframes);
    }
}
