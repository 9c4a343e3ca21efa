/*
 * Keyframe list for PointF values that turns its keyframes into a PointKeyframe animation.
 */
package app.core2;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframes<PointF, PointF> {
    @Override
    public List getKeyframes() {
        return this.keyframes;
    }

    public PointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds a new animation over the same keyframe list.
        return new PointKeyframe(this.keyframes);
    }
}
