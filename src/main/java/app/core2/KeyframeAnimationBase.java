package app.core2;

import java.util.List;

/**
 * A keyframe animation whose subclasses compute values either in getValue or in valueAt; each of
 * the two hands on to the other, so a subclass overrides one of them.
 */
public abstract class KeyframeAnimationBase<K, A> extends BaseKeyframeAnimation<K, A> {
    public KeyframeAnimationBase(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }

    protected float getInterpolatedProgress() {
        return getInterpolatedCurrentKeyframeProgress();
    }

    protected float getLinearProgress() {
        return getLinearCurrentKeyframeProgress();
    }

    @Override
    public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        // Any other Keyframe is wrapped in a copy. Overriding neither this nor valueAt makes the
        // two recurse until the stack overflows.
        return valueAt(keyframe instanceof KeyframeData ? (KeyframeData<K>) keyframe : new KeyframeData<>(keyframe), keyframeProgress);
    }

    public A valueAt(KeyframeData<K> keyframe, float keyframeProgress) {
        return getValue((Keyframe<K>) keyframe, keyframeProgress);
    }
}
