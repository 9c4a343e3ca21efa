package app.core2;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.ArrayList;
import java.util.List;

/** Fills the paths that follow it in its group with a linear or radial gradient ({@link FillShape}). */
public class GradientFillRenderer implements GraphNode, DrawingContent, BaseKeyframeAnimation.AnimationListener {
    private final CompositionDrawable drawable;
    private final FillShape fill;
    private final BaseKeyframeAnimation<GradientColor, GradientColor> colors;
    private final BaseKeyframeAnimation<Integer, Integer> opacity;
    private final BaseKeyframeAnimation<PointF, PointF> start;
    private final BaseKeyframeAnimation<PointF, PointF> end;
    private final List<PathElement> paths = new ArrayList<>();
    private final Path path = new Path();
    private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);

    public GradientFillRenderer(CompositionDrawable drawable, BaseLayer layer, FillShape fill) {
        this.drawable = drawable;
        this.fill = fill;
        this.colors = fill.getColor().createAnimation();
        this.opacity = fill.getOpacity().createAnimation();
        this.start = fill.getStartPoint().createAnimation();
        this.end = fill.getEndPoint().createAnimation();
        // Each animation is registered with the layer and reports to this renderer, so any change
        // invalidates the drawable.
        for (BaseKeyframeAnimation<?, ?> animation : new BaseKeyframeAnimation<?, ?>[]{colors, opacity, start, end}) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void collectDependencies(List<GraphNode> completedCollection, List<GraphNode> uncompletedCollection) {
        // Only path elements are taken. They are appended and never cleared here, so each call
        // adds to the list.
        for (GraphNode node : uncompletedCollection) {
            if (node instanceof PathElement) {
                paths.add((PathElement) node);
            }
        }
    }

    @Override
    public void setContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter) {
        // contentsAfter arrives as uncompletedCollection, so this fill picks up the paths listed
        // after it.
        collectDependencies(contentsBefore, contentsAfter);
    }

    private Path buildPath(Matrix matrix) {
        // One Path is reused, so a result of buildPath is valid only until the next call.
        path.reset();
        for (PathElement element : paths) {
            path.addPath(element.getPath(), matrix);
        }
        path.setFillType(fill.getFillType());
        return path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (fill.isHidden()) {
            return;
        }
        // The path is transformed by parentMatrix here, and the shader gets the same matrix below.
        buildPath(parentMatrix);
        GradientColor gradient = colors.getValue();
        PointF from = start.getValue();
        PointF to = end.getValue();
        Shader shader;
        if (fill.getShape() == GradientKind.LINEAR) {
            shader = new LinearGradient(from.x, from.y, to.x, to.y, gradient.getColors(), gradient.getPositions(), Shader.TileMode.CLAMP);
        } else {
            float radius = (float) Math.hypot(to.x - from.x, to.y - from.y);
            // The radius is the distance from start to end. A zero radius is raised to 0.001
            // because RadialGradient rejects a radius that is not positive.
            shader = new RadialGradient(from.x, from.y, radius <= 0f ? 0.001f : radius, gradient.getColors(), gradient.getPositions(), Shader.TileMode.CLAMP);
        }
        shader.setLocalMatrix(parentMatrix);
        paint.setShader(shader);
        // Opacity runs 0 to 100. For example, parentAlpha 255 with opacity 50 gives round(127.5) =
        // 128, which is then clamped to 0..255.
        int alpha = Math.round(parentAlpha / 255f * opacity.getValue() / 100f * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(path, paint);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Bounds are those of the path after parentMatrix; with false, computeBounds measures
        // control points.
        buildPath(parentMatrix).computeBounds(outBounds, false);
    }

    @Override
    public String getName() {
        return fill.getName();
    }
}
