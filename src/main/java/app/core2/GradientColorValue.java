package app.core2;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

/** An animatable gradient: color stops that blend from keyframe to keyframe. */
public class GradientColorValue extends BaseKeyframes<GradientColor, GradientColor> {
    public GradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public List<Keyframe<GradientColor>> getKeyframes() {
        return keyframes;
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        // The stop count comes from the first keyframe's start value. It is 0 when there are no
        // keyframes or that start value is null.
        int stops = keyframes.isEmpty() || keyframes.get(0).startValue == null ? 0 : keyframes.get(0).startValue.getSize();
        // One shared instance is blended into on every call, so each getValue overwrites the value
        // returned before.
        final GradientColor blended = new GradientColor(new float[stops], new int[stops]);
        return new KeyframeAnimationBase<GradientColor, GradientColor>(keyframes) {
            @Override
            public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
                // A keyframe with no end value holds its start value.
                GradientColor end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
                blended.lerp(keyframe.startValue, end, keyframeProgress);
                return blended;
            }
        };
    }
}
