/*
 * Interpolates integer values between keyframes, letting an optional value callback override the
 * result before falling back to ColorEvaluator.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.List;

public class IntegerKeyframeAnimation
extends KeyframeAnimationBase {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    public int getInterpolatedValue() {
        return this.interpolateInt(this.getCurrentKeyframe(), this.getInterpolatedProgress());
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        return this.interpolateInt(keyframe, f);
    }

    public int interpolateInt(Keyframe<Integer> keyframe, float f) {
        // Both ends must be set; a keyframe missing either one throws IllegalStateException.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException(NativeBridge.___78(4372));
        }
        int intValue = keyframe.startValue;
        int value2 = keyframe.endValue;
        ValueCallback<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Integer n = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, intValue, value2, f, this.getLinearProgress(), this.progress);
            // A non-null callback result wins outright; null falls through to the default blend.
            if (n != null) {
                return n;
            }
        }
        // The fraction is clamped to [0, 1] first, so an overshooting f of 1.3 blends as 1.0.
        return ColorEvaluator.evaluate(MathHelpers.clamp(f, 0.0f, 1.0f), intValue, value2);
    }
}
