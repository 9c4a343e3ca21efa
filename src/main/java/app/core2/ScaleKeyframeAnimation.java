package app.core2;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/** Animates a scale between keyframes, x and y separately. */
public class ScaleKeyframeAnimation extends BaseKeyframeAnimation<ScaleXY, ScaleXY> {
    /**
     * One ScaleXY is reused for every frame, so a caller that keeps a result must copy it.
     */
    private final ScaleXY scale = new ScaleXY();

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleXY start = keyframe.startValue;
        ScaleXY end = keyframe.endValue;
        // A non-null value from the callback wins; null falls back to interpolation.
        if (valueCallback != null) {
            ScaleXY value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, start, end,
                    keyframeProgress, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value;
            }
        }
        // Example: x from 1 to 3 at progress 0.25 gives 1.5.
        scale.set(MiscUtils.lerp(start.getScaleX(), end.getScaleX(), keyframeProgress),
                MiscUtils.lerp(start.getScaleY(), end.getScaleY(), keyframeProgress));
        return scale;
    }
}
