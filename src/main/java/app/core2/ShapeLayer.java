package app.core2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer that draws its shape items: each group fills and strokes the paths, rectangles and
 * ellipses it holds (nested groups included) under the group's transform.
 */
public class ShapeLayer extends BaseLayer {
  private final Group root;
  private final Path boundsPath = new Path();
  private final RectF pathBounds = new RectF();

  public ShapeLayer(LottieDrawable drawable, LayerModel model) {
    super(drawable, model);
    root = new Group(model.getShapes(), null);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    root.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // The bounds from super are overwritten below. Only the outline paths under transformMatrix
    // count, and computeBounds with false uses control points, so curves may give a loose box.
    super.getBounds(outBounds, parentMatrix, applyParents);
    boundsPath.reset();
    root.addPath(boundsPath, transformMatrix);
    boundsPath.computeBounds(pathBounds, false);
    outBounds.set(pathBounds);
  }

  /** One shape group with its animations bound to this layer. */
  private final class Group {
    private final TransformAnimation transform;
    private final List<Object> items = new ArrayList<>();

    Group(List<ChainNode> nodes, AnimatableValues transformValues) {
      transform = transformValues == null ? null : new TransformAnimation(transformValues);
      if (transform != null) {
        // The layer hears transform updates and drives the transform's progress.
        transform.addListener(ShapeLayer.this);
        transform.addAnimations(ShapeLayer.this);
      }
      for (ChainNode node : nodes) {
        // Hidden items and nodes that are not ShapeNode are dropped when the group is built.
        if (!(node instanceof ShapeNode) || node.isHidden()) {
          continue;
        }
        ShapeNode shape = (ShapeNode) node;
        switch (shape.getKind()) {
          case GROUP:
            AnimatableValues groupTransform = null;
            // If a group holds several transform items, the last one wins.
            for (ChainNode item : shape.getItems()) {
              if (item instanceof ShapeNode && ((ShapeNode) item).getKind() == ShapeNode.Kind.TRANSFORM) {
                groupTransform = ((ShapeNode) item).getTransform();
              }
            }
            items.add(new Group(shape.getItems(), groupTransform));
            break;
          case PATH:
          case RECT:
          case ELLIPSE:
            items.add(new Outline(shape));
            break;
          case FILL:
          case STROKE:
            items.add(new Painter(shape));
            break;
          // TRANSFORM items, already taken by the enclosing group, and gradients, trims,
          // repeaters, stars and merges are not drawn.
          default:
            break;
        }
      }
    }

    private Matrix matrix(Matrix parentMatrix) {
      // Copied so the caller's matrix is not changed. preConcat applies the group transform in the
      // group's own space, before the parent's.
      Matrix matrix = new Matrix(parentMatrix);
      if (transform != null) {
        matrix.preConcat(transform.getMatrix());
      }
      return matrix;
    }

    void addPath(Path out, Matrix parentMatrix) {
      Matrix matrix = matrix(parentMatrix);
      for (Object item : items) {
        if (item instanceof Outline) {
          // Copied before transforming, because getPath may return an animation's value or the
          // Outline's reused Path.
          Path path = new Path(((Outline) item).getPath());
          path.transform(matrix);
          out.addPath(path);
        } else if (item instanceof Group) {
          ((Group) item).addPath(out, matrix);
        }
      }
    }

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      Matrix matrix = matrix(parentMatrix);
      int alpha = parentAlpha;
      if (transform != null && transform.getOpacity() != null) {
        // Opacity is a percentage: parentAlpha 255 at opacity 50 gives round(127.5) = 128.
        alpha = Math.round(parentAlpha * transform.getOpacity().getValue() / 100f);
      }
      Path path = null;
      // Items further down the list are drawn first, so the first item ends on top.
      for (int i = items.size() - 1; i >= 0; i--) {
        Object item = items.get(i);
        if (item instanceof Group) {
          ((Group) item).draw(canvas, matrix, alpha);
        } else if (item instanceof Painter) {
          // Built once per draw and shared by every painter of the group. It holds every outline
          // of the group and its nested groups, wherever they sit in the list.
          if (path == null) {
            path = new Path();
            // Uses parentMatrix, not matrix, because addPath applies this group's transform
            // itself; passing matrix would apply it twice.
            addPath(path, parentMatrix);
          }
          ((Painter) item).draw(canvas, path, matrix, alpha);
        }
      }
    }
  }

  /** A path, rectangle or ellipse. */
  private final class Outline {
    private final ShapeNode shape;
    private final BaseKeyframeAnimation<?, Path> pathAnimation;
    private final BaseKeyframeAnimation<?, PointF> position;
    private final BaseKeyframeAnimation<?, PointF> size;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    Outline(ShapeNode shape) {
      this.shape = shape;
      pathAnimation = shape.getShape() == null ? null : bind(shape.getShape().createAnimation());
      position = shape.getPosition() == null ? null : bind(shape.getPosition().createAnimation());
      size = shape.getSize() == null ? null : bind(shape.getSize().createAnimation());
    }

    Path getPath() {
      // A path animation takes precedence over position and size.
      if (pathAnimation != null) {
        return pathAnimation.getValue();
      }
      path.reset();
      // Without a size the outline is an empty path. Without a position it is centered at the
      // origin.
      if (size == null) {
        return path;
      }
      PointF center = position == null ? new PointF() : position.getValue();
      PointF dimensions = size.getValue();
      // Center (10, 20) with size (4, 6) gives the rect 8, 17, 12, 23.
      rect.set(center.x - dimensions.x / 2f, center.y - dimensions.y / 2f,
          center.x + dimensions.x / 2f, center.y + dimensions.y / 2f);
      // The winding direction decides how overlapping shapes combine under the default non-zero
      // fill.
      Path.Direction direction = shape.isReversed() ? Path.Direction.CCW : Path.Direction.CW;
      if (shape.getKind() == ShapeNode.Kind.ELLIPSE) {
        path.addOval(rect, direction);
      } else {
        path.addRect(rect, direction);
      }
      return path;
    }
  }

  /** A fill or a stroke of the group's paths. */
  private final class Painter {
    private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
    private final BaseKeyframeAnimation<?, Integer> color;
    private final BaseKeyframeAnimation<?, Integer> opacity;
    private final BaseKeyframeAnimation<?, Float> width;

    Painter(ShapeNode shape) {
      boolean stroke = shape.getKind() == ShapeNode.Kind.STROKE;
      paint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
      color = shape.getColor() == null ? null : bind(shape.getColor().createAnimation());
      // No null check is needed: ShapeNode.read always sets an opacity, 100 when the item has
      // none.
      opacity = bind(shape.getOpacity().createAnimation());
      width = stroke && shape.getWidth() != null ? bind(shape.getWidth().createAnimation()) : null;
    }

    void draw(Canvas canvas, Path path, Matrix matrix, int parentAlpha) {
      // An item without a color draws black.
      int argb = color == null ? Color.BLACK : color.getValue();
      paint.setColor(argb);
      // The color's alpha also scales the result: parentAlpha 255, opacity 50 and color alpha 128
      // give round(255 × 0.5 × 128 / 255) = 64.
      paint.setAlpha(Math.round(parentAlpha * opacity.getValue() / 100f * Color.alpha(argb) / 255f));
      if (width != null) {
        // The path is already in canvas space, so the matrix only scales the stroke width.
        paint.setStrokeWidth(width.getValue() * PathUtils.getMatrixScale(matrix));
      }
      canvas.drawPath(path, paint);
    }
  }

  /**
   * Each animation registers with the layer, so its updates redraw the layer and the layer
   * advances it.
   */
  private <A> BaseKeyframeAnimation<?, A> bind(BaseKeyframeAnimation<?, A> animation) {
    animation.addUpdateListener(this);
    addAnimation(animation);
    return animation;
  }
}
