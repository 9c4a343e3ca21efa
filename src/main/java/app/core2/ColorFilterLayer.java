/*
 * Draws a layer whose paint colour follows a keyframe animation and whose colour filter can be
 * supplied later through a value callback. Each animation is registered on the BaseLayer with this
 * object as its update listener. draw does nothing when the model marks the layer hidden.
 * Otherwise it sets the current colour and filter on the paint and hands drawing to the parent
 * class.
 */
package app.core2;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class ColorFilterLayer extends AbstractLayer {
  private final BaseLayer layer;
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  private final boolean hidden;
  private final String layerName;

  @Override
  public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // A COLOR callback overrides the colour animation's value. A COLOR_FILTER callback replaces
    // the filter animation, detaching the previous one from the layer first so that at most one is
    // registered.
    if (property == LottieProperty.COLOR) {
      this.opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (this.colorFilterAnimation != null) {
        this.layer.removeAnimation(this.colorFilterAnimation);
      }

      // A null callback removes the filter, and draw then clears the paint's colour filter.
      if (callback == null) {
        this.colorFilterAnimation = null;
      } else {
        this.colorFilterAnimation = new ValueCallbackKeyframeAnimation<ColorFilter, ColorFilter>((ValueCallback<ColorFilter>) callback, null);
        this.colorFilterAnimation.addUpdateListener(this);
        this.layer.addAnimation(this.colorFilterAnimation);
      }
    }
  }

  public ColorFilterLayer(LottieDrawable lottieDrawable, BaseLayer layer, LayerModel layerModel) {
    super(lottieDrawable, layer,
            layerModel.getAnchorModel().createAnimation(),
            layerModel.getPositionModel().createAnimation(),
            layerModel.getRotation(), layerModel.getScale(),
            layerModel.getSkew(), layerModel.getOpacity(), layerModel.getStartOpacity());

    this.layer = layer;
    this.layerName = layerModel.getName();
    this.hidden = layerModel.isHidden();
    this.opacityAnimation = layerModel.getColorModel().createAnimation();
    this.opacityAnimation.addUpdateListener(this);
    layer.addAnimation(this.opacityAnimation);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (this.hidden) {
      return;
    }
    // The cast requires the colour model to create an IntegerKeyframeAnimation.
    this.paint.setColor(((IntegerKeyframeAnimation) this.opacityAnimation).getInterpolatedValue());
    if (this.colorFilterAnimation != null) {
      this.paint.setColorFilter((ColorFilter) this.colorFilterAnimation.getValue());
    } else {
      this.paint.setColorFilter(null);
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return this.layerName;
  }
}
