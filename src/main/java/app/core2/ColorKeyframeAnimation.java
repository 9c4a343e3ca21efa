package app.core2;

import java.util.List;

/** An animatable color (ARGB int); its animation blends colors in linear space. */
public class ColorKeyframeAnimation extends BaseKeyframes<Integer, Integer> {
    public ColorKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public List<Keyframe<Integer>> getKeyframes() {
        return keyframes;
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new KeyframeAnimationBase<Integer, Integer>(keyframes) {
            @Override
            public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
                // Blending needs both ends, so a keyframe missing either fails here.
                if (keyframe.startValue == null || keyframe.endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                // A value callback may override the blend; a null result falls back to
                // interpolation.
                if (valueCallback != null) {
                    Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue,
                            keyframe.endValue, keyframeProgress, getLinearProgress(), progress);
                    if (value != null) {
                        return value;
                    }
                }
                // Clamped so progress outside 0..1 can't extrapolate past either colour.
                return ColorEvaluator.evaluate(MathHelpers.clamp(keyframeProgress, 0f, 1f), keyframe.startValue, keyframe.endValue);
            }
        };
    }
}
