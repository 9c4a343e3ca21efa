/*
 * Draws the corner as an arc scaled by interpolation, e.g. radius 8 at 0.5 starts at (0, 4) within
 * an 8-by-8 arc box.
 */
package app.core2;

public class RoundedCornerTreatment extends Transformer2 {
    public float cornerSize;

    public RoundedCornerTreatment() {
        cornerSize = -1.0f;
    }

    @Override
    public void transform(ArcPathBuilder shapePath, float angle, float interpolation, float radius) {
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        float f = radius * 2.0f * interpolation;
        shapePath.addArc(0.0f, 0.0f, f, f, 180.0f, angle);
    }
}
