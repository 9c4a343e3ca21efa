/*
 * Produces animated integer values from keyframes. getValue and getInterpolatedValue both end in
 * interpolateInt, which lets the inherited valueCallback override the result.
 */
package app.core2;

import com.airbnb.lottie.utils.MiscUtils;

import app.core.NativeBridge;

import java.util.List;

public class IntKeyframeEvaluator extends BaseKeyframeEvaluator {
    @Override
    public Object getValue(Keyframe keyframe, float f) {
        return Integer.valueOf(interpolateInt(keyframe, f));
    }

    public IntKeyframeEvaluator(List list) {
        super(list);
    }

    /**
     * Throws IllegalStateException when either end value is null. A non-null Integer from
     * valueCallback wins; a null one falls back to MiscUtils.lerp at fraction f.
     */
    public int interpolateInt(Keyframe<Integer> keyframe, float f) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            ValueCallback valueCallback = this.valueCallback;
            if (valueCallback != null) {
                Integer num = (Integer) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearCurrentKeyframeProgress(), this.progress);
                if (num != null) {
                    return num.intValue();
                }
            }
            return MiscUtils.lerp(keyframe.getStartProgress(), keyframe.getEndProgress(), f);
        }
        throw new IllegalStateException(NativeBridge.getString(11104));
    }

    public int getInterpolatedValue() {
        return interpolateInt(getCurrentKeyframe(), getProgress());
    }
}
