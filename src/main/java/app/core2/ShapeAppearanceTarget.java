/*
 * Lets a component receive a ShapeAppearanceModel through one setter method.
 */
package app.core2;

public interface ShapeAppearanceTarget {
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
