/*
 * Interpolates PointF values between keyframes, and lets an optional value callback supply the
 * point first.
 */
package app.core2;

import android.graphics.PointF;

import app.core.NativeBridge;

import java.util.List;

public class PointKeyframe extends KeyframeAnimationBase {
  private final PointF tempPoint = new PointF();

  public PointKeyframe(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object valueAt(KeyframeData keyframe, float keyframeProgress) {
    // Both ends are required; a keyframe with either end missing throws IllegalStateException.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException(NativeBridge.lookup(16225));
    }

    PointF startPoint = (PointF) keyframe.startValue;
    PointF endPoint = (PointF) keyframe.endValue;

    if (this.valueCallback != null) {
      PointF result =
          (PointF) this.valueCallback.resolve(
              keyframe.startFrame,
              keyframe.endFrame,
              startPoint,
              endPoint,
              keyframeProgress,
              getLinearProgress(),
              progress);
      if (result != null) {
        return result;
      }
    }
    // Reached when there is no callback or it returned null. y is start plus progress times the
    // span, so 10 to 30 at 0.25 gives 15.
    tempPoint.set(
        Interpolation.blend(endPoint.x, startPoint.x, keyframeProgress, startPoint.x),
        startPoint.y + (keyframeProgress * (endPoint.y - startPoint.y)));

    // The same tempPoint object is returned on every call, so a caller that keeps it must copy it
    // before the next call.
    return tempPoint;
  }
}
