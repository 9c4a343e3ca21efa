package app.core2;

import java.util.List;

/** An animatable integer (such as an opacity in percent). */
public class IntegerValue extends BaseKeyframes<Integer, Integer> {
    public IntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Returns the held list itself, not a copy.
     */
    @Override
    public List<Keyframe<Integer>> getKeyframes() {
        return keyframes;
    }

    /**
     * The animation is built over the same keyframes this value holds.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
