/*
 * Animates a point along a keyframe's path. Progress f picks the spot at f times the path length.
 */
package app.core2;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimator extends KeyframeAnimationBase {
    private PathMeasure pathMeasure = new PathMeasure();

    private final float[] position = new float[2];

    private final PointF point = new PointF();
    private PathKeyframe measuredKeyframe;

    public PathKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyFrame, float f) {
        PointF pointF;
        PathKeyframe pathKeyframe = (PathKeyframe) keyFrame;
        Path path = pathKeyframe.getPath();
        // A keyframe without a path yields its start value. A non-null result from a value
        // callback takes precedence over the path.
        if (path == null) {
            return (PointF) keyFrame.startValue;
        }
        ValueCallback valueCallback = this.valueCallback;
        if (!(valueCallback == null || (pointF = (PointF) valueCallback.getValue(pathKeyframe.startFrame, pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue, getInterpolatedProgress(), f, progress)) == null)) {
            return pointF;
        }
        // The PathMeasure is reset only when the keyframe changes, so repeated frames on one
        // keyframe reuse the measured path.
        if (this.measuredKeyframe != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.measuredKeyframe = pathKeyframe;
        }
        PathMeasure pathMeasure2 = this.pathMeasure;
        pathMeasure2.getPosTan(f * pathMeasure2.getLength(), this.position, null);
        // The same PointF is returned on every call and overwritten by the next one, so callers
        // that keep it need their own copy.
        PointF pointF2 = this.point;
        float[] fArr = this.position;
        pointF2.set(fArr[0], fArr[1]);
        return this.point;
    }
}
