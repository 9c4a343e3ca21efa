package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/** Draws a {@link ShapeFill}: an ellipse of the animated size at the animated position, filled with the animated color. */
public class FillContent implements GraphNode, DrawingContent, BaseKeyframeAnimation.AnimationListener {
    private final LottieDrawable drawable;
    private final ShapeFill shape;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<PointF, PointF> size;
    private final BaseKeyframeAnimation<Integer, Integer> color;
    private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF oval = new RectF();

    public FillContent(LottieDrawable drawable, BaseLayer layer, ShapeFill shape) {
        this.drawable = drawable;
        this.shape = shape;
        // Each animation is registered with the layer and listened to, so a change of position,
        // size or colour redraws.
        this.position = shape.getPosition().createAnimation();
        this.size = shape.getSize().createAnimation();
        this.color = shape.getColor().createAnimation();
        layer.addAnimation(position);
        layer.addAnimation(size);
        layer.addAnimation(color);
        position.addUpdateListener(this);
        size.addUpdateListener(this);
        color.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    private Path buildPath() {
        // The path field is reused; reset clears the oval of the previous call.
        path.reset();
        // A hidden shape yields an empty path, so nothing is painted.
        if (shape.isHidden()) {
            return path;
        }
        PointF center = position.getValue();
        PointF dimensions = size.getValue();
        // Size is the full width and height, centred on position: size (100, 50) at (10, 20) gives
        // the oval (-40, -5) to (60, 45).
        float halfWidth = dimensions.x / 2f;
        float halfHeight = dimensions.y / 2f;
        oval.set(center.x - halfWidth, center.y - halfHeight, center.x + halfWidth, center.y + halfHeight);
        path.addOval(oval, Path.Direction.CW);
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int argb = color.getValue();
        paint.setColor(argb);
        // The colour's own alpha is scaled by parentAlpha: alpha 128 under parentAlpha 128 gives
        // round(0.502 * 128) = 64.
        paint.setAlpha(Math.round(((argb >>> 24) / 255f) * parentAlpha));
        // Transforming a copy keeps the shared path in local coordinates.
        Path drawn = new Path(buildPath());
        drawn.transform(parentMatrix);
        canvas.drawPath(drawn, paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Path bounds = new Path(buildPath());
        bounds.transform(parentMatrix);
        bounds.computeBounds(outBounds, false);
    }

    @Override
    public void setContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter) {
    }

    @Override
    public void collectDependencies(List<GraphNode> completedCollection, List<GraphNode> uncompletedCollection) {
    }

    @Override
    public String getName() {
        return shape.getName();
    }
}
