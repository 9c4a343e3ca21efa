/*
 * Keyframe holder for shape data. createAnimation wraps the same keyframe list in a new
 * ShapePathAnimation that yields Paths, and getKeyframes returns that list directly.
 */
package app.core2;

import com.airbnb.lottie.model.content.ShapeData;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframes<ShapeData, Path> {
    @Override
    public List getKeyframes() {
        return keyframes;
    }

    public ShapeKeyframeAnimation(List<Keyframe<ShapeData>> list) {
        super(list);
    }

    @Override
    public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
        return new ShapePathAnimation(this.keyframes);
    }
}
