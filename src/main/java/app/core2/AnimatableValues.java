package app.core2;

import android.graphics.PointF;

import com.airbnb.lottie.value.ScaleXY;

/** The animatable parts of a layer transform; any of them may be null. */
public class AnimatableValues {
    private final Animatable2<PointF, PointF> anchorPoint;
    /**
     * Position leaves its keyframe type open, so different keyframe kinds can animate a PointF.
     */
    private final Animatable2<?, PointF> position;
    private final Animatable2<ScaleXY, ScaleXY> scale;
    private final Animatable2<Float, Float> rotation;
    /**
     * Opacity animates integers, while start and end opacity animate floats.
     */
    private final Animatable2<Integer, Integer> opacity;
    /**
     * Start and end opacity accept any keyframe type that animates to a Float.
     */
    private final Animatable2<?, Float> startOpacity;
    private final Animatable2<?, Float> endOpacity;
    private final Animatable2<Float, Float> skew;
    private final Animatable2<Float, Float> skewAngle;

    /**
     * Stores the references as given, with no null checks, so every getter may return null.
     */
    public AnimatableValues(Animatable2<PointF, PointF> anchorPoint, Animatable2<?, PointF> position,
                            Animatable2<ScaleXY, ScaleXY> scale, Animatable2<Float, Float> rotation,
                            Animatable2<Integer, Integer> opacity, Animatable2<?, Float> startOpacity,
                            Animatable2<?, Float> endOpacity, Animatable2<Float, Float> skew,
                            Animatable2<Float, Float> skewAngle) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
    }

    public Animatable2<PointF, PointF> getAnchorPoint() {
        return anchorPoint;
    }

    public Animatable2<?, PointF> getPosition() {
        return position;
    }

    public Animatable2<ScaleXY, ScaleXY> getScale() {
        return scale;
    }

    public Animatable2<Float, Float> getRotation() {
        return rotation;
    }

    public Animatable2<Integer, Integer> getOpacity() {
        return opacity;
    }

    public Animatable2<?, Float> getStartOpacity() {
        return startOpacity;
    }

    public Animatable2<?, Float> getEndOpacity() {
        return endOpacity;
    }

    public Animatable2<Float, Float> getSkew() {
        return skew;
    }

    public Animatable2<Float, Float> getSkewAngle() {
        return skewAngle;
    }
}
