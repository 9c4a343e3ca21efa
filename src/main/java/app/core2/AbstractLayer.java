package app.core2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.ScaleXY;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints the paths of the contents before it with one paint, under its own anchor, position,
 * rotation, scale and skew, and with its own opacity. Subclasses choose the paint's color.
 */
public abstract class AbstractLayer implements DrawingContent, GraphNode, KeyPathElement, BaseKeyframeAnimation.AnimationListener {
  /**
   * The paint's alpha is the base alpha the subclasses set; draw scales it for one call and then
   * restores it.
   */
  protected final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  private final LottieDrawable lottieDrawable;
  private final BaseKeyframeAnimation<?, PointF> anchor;
  private final BaseKeyframeAnimation<?, PointF> position;
  private final TransformAnimation transform;
  private final List<PathElement> paths = new ArrayList<>();
  private final Matrix matrix = new Matrix();
  private final Path path = new Path();
  private final RectF rect = new RectF();

  public AbstractLayer(LottieDrawable lottieDrawable, BaseLayer layer, BaseKeyframeAnimation<?, PointF> anchor,
      BaseKeyframeAnimation<?, PointF> position, Animatable2<Float, Float> rotation, Animatable2<ScaleXY, ScaleXY> scale,
      Animatable2<Float, Float> skew, Animatable2<Integer, Integer> opacity, Animatable2<?, Float> startOpacity) {
    this.lottieDrawable = lottieDrawable;
    this.anchor = anchor;
    this.position = position;
    // Rotation, skew, scale and opacity animate through a transform without anchor or position;
    // draw wraps it between the position and the anchor.
    this.transform = new TransformAnimation(new AnimatableValues(null, null, scale, rotation, opacity, startOpacity, null, skew, null));
    this.transform.addListener(this);
    this.transform.addAnimations(layer);
    paint.setStyle(Paint.Style.FILL);
    // Null anchor or position animations are skipped; the others redraw the drawable when they
    // change.
    register(layer, anchor);
    register(layer, position);
  }

  private void register(BaseLayer layer, BaseKeyframeAnimation<?, ?> animation) {
    if (animation != null) {
      animation.addUpdateListener(this);
      layer.addAnimation(animation);
    }
  }

  @Override
  public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<GraphNode> contentsBefore, List<GraphNode> contentsAfter) {
    // Only PathElements placed before this layer are painted; the list is rebuilt on each call.
    paths.clear();
    for (GraphNode content : contentsBefore) {
      if (content instanceof PathElement) {
        paths.add((PathElement) content);
      }
    }
  }

  @Override
  public void collectDependencies(List<GraphNode> completedCollection, List<GraphNode> uncompletedCollection) {
  }

  private Matrix getMatrix(Matrix parentMatrix) {
    // The pre-operations apply in reverse to points: anchor offset first, then the transform, then
    // the position, then the parent.
    matrix.set(parentMatrix);
    if (position != null) {
      PointF value = position.getValue();
      matrix.preTranslate(value.x, value.y);
    }
    matrix.preConcat(transform.getMatrix());
    if (anchor != null) {
      PointF value = anchor.getValue();
      matrix.preTranslate(-value.x, -value.y);
    }
    return matrix;
  }

  private Path buildPath(Matrix parentMatrix) {
    path.reset();
    Matrix matrix = getMatrix(parentMatrix);
    for (PathElement element : paths) {
      // Each path is copied, so transforming it leaves the element's own path unchanged.
      Path elementPath = new Path(element.getPath());
      elementPath.transform(matrix);
      path.addPath(elementPath);
    }
    return path;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // Opacity is a percentage, and no opacity means 100. Example: parentAlpha 255, opacity 50 and
    // base alpha 200 give round(1 × 0.5 × 200) = 100.
    int opacity = transform.getOpacity() == null ? 100 : transform.getOpacity().getValue();
    int baseAlpha = paint.getAlpha();
    int alpha = Math.round(parentAlpha / 255f * opacity / 100f * baseAlpha);
    paint.setAlpha(Math.max(0, Math.min(255, alpha)));
    canvas.drawPath(buildPath(parentMatrix), paint);
    // Restoring the base alpha keeps the scaling from compounding on the next draw.
    paint.setAlpha(baseAlpha);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    buildPath(parentMatrix).computeBounds(rect, false);
    outBounds.set(rect);
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    // The layer is added only when the key path fully resolves to its name at this depth.
    if (keyPath.matches(getName(), depth) && keyPath.fullyResolvesTo(getName(), depth)) {
      accumulator.add(currentPartialKeyPath.addKey(getName()).resolve(this));
    }
  }

  @Override
  public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    // Value callbacks reach only the transform's properties.
    transform.applyValueCallback(property, callback);
  }
}
