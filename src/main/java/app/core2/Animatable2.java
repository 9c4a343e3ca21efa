package app.core2;

import java.util.List;

/** An animatable property: its keyframes and the animation made from them. */
public interface Animatable2<K, A> {
    /**
     * K is the keyframe value type; A is the type the animation yields.
     */
    List<Keyframe<K>> getKeyframes();

    boolean isStatic();

    BaseKeyframeAnimation<K, A> createAnimation();
}
