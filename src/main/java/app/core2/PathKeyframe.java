package app.core2;

import android.graphics.Path;
import android.graphics.PointF;
import android.view.animation.Interpolator;

/** A position keyframe that moves along a curved path from its start point to its end point. */
public class PathKeyframe extends Keyframe<PointF> {
    private final Path path;

    public PathKeyframe(PointF startValue, PointF endValue, Interpolator interpolator, float startFrame, Float endFrame,
                        PointF controlPoint1, PointF controlPoint2) {
        super(startValue, endValue, interpolator, startFrame, endFrame);
        // Equal points would give a zero-length path, so none is built and path stays null.
        boolean equals = startValue != null && endValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue != null && endValue != null && !equals) {
            path = new Path();
            path.moveTo(startValue.x, startValue.y);
            if (controlPoint1 != null && controlPoint2 != null) {
                // The control points are offsets, the first from the start point and the second
                // from the end point. Start (0,0) with control (10,0) puts the first control at
                // (10,0).
                path.cubicTo(startValue.x + controlPoint1.x, startValue.y + controlPoint1.y,
                        endValue.x + controlPoint2.x, endValue.y + controlPoint2.y, endValue.x, endValue.y);
            } else {
                // Without both control points the path is a straight line.
                path.lineTo(endValue.x, endValue.y);
            }
        } else {
            path = null;
        }
    }

    /** The path from start to end, or null when the points are missing or equal. */
    public Path getPath() {
        return path;
    }
}
