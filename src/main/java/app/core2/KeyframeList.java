/*
 * Keyframe holder for ScaleXY values that creates a ScaleKeyframeAnimation over its list;
 * getKeyframes returns the superclass list itself.
 */
package app.core2;

import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

public class KeyframeList extends BaseKeyframes<ScaleXY, ScaleXY> {
    @Override
    public List getKeyframes() {
        return super.keyframes;
    }

    public KeyframeList(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
