package app.core2;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

/** Animates a shape between keyframes and hands out the result as a Path. */
public class ShapePathAnimation extends BaseKeyframeAnimation<ShapeData, Path> {
    /**
     * One shape and one path are reused for every frame, so each returned Path is overwritten by
     * the next getValue call.
     */
    private final ShapeData tempShapeData = new ShapeData();
    private final Path tempPath = new Path();

    public ShapePathAnimation(List<Keyframe<ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Path getValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
        ShapeData start = keyframe.startValue;
        ShapeData end = keyframe.endValue;
        // A keyframe without an end value holds its start shape for the whole segment.
        tempShapeData.interpolateBetween(start, end == null ? start : end, keyframeProgress);
        MiscUtils.getPathFromData(tempShapeData, tempPath);
        return tempPath;
    }
}
