package app.core2;

import java.util.List;

/** A keyframe animation that computes its value in getValue(keyframe, progress). */
public abstract class BaseKeyframeEvaluator<K, A> extends BaseKeyframeAnimation<K, A> {
    public BaseKeyframeEvaluator(List<? extends Keyframe<K>> keyframes) {
        super(keyframes);
    }
}
