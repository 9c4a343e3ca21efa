/*
 * Updates a layer's visibility whenever its animation value changes: the layer is visible only
 * when BaseLayer.getOpacity yields exactly 1.0f, so 0.99f hides it.
 */
package app.core2;

public class ShapeValueListener implements BaseKeyframeAnimation.AnimationListener {
    public final BaseLayer layer;

    public ShapeValueListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public void onValueChanged() {
        BaseLayer baseLayer = this.layer;
        BaseLayer.setVisibility(
                baseLayer, BaseLayer.getOpacity(baseLayer).getFloatValue() == 1.0f);
    }
}
