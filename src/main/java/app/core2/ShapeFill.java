/*
 * Immutable description of a filled shape: a name, an animated position, size and colour, and a
 * hidden flag. createNode turns it into a FillContent for the given drawable and layer, passing
 * itself as the source.
 */
package app.core2;

import android.graphics.PointF;

import app.core.NativeBridge;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ChainElement {
  private final String name;

  private final Animatable2<PointF, PointF> position;
  private final PointKeyframeAnimation size;
  private final ColorKeyframeAnimation color;

  private final boolean hidden;

  public ShapeFill(String name, Animatable2<PointF, PointF> position, PointKeyframeAnimation size, ColorKeyframeAnimation color, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.color = color;
    this.hidden = hidden;
  }

  @Override
  public GraphNode createNode(LottieDrawable drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }


  public ColorKeyframeAnimation getColor() {
    return this.color;
  }

  public String getName() {
    return this.name;
  }

  public Animatable2<PointF, PointF> getPosition() {
    return this.position;
  }

  public PointKeyframeAnimation getSize() {
    return this.size;
  }

  public boolean isHidden() {
    return this.hidden;
  }

  /**
   * Only position and size appear in the text; name, colour and hidden are left out.
   */
  @Override
  public String toString() {
    return StringBuilderFactory.create(NativeBridge.getString(1662)).append(this.position).append(NativeBridge.getString(1663)).append(this.size).append('}').toString();
  }


}
