package app.core2;

/** Corner treatment that cuts the corner off with a straight line. */
public class CutCornerTreatment extends Transformer2 {
    /** Size carried by the treatment, or -1 when the shape's corner size applies. */
    public float size = -1.0f;

    @Override
    public void transform(ArcPathBuilder shapePath, float angle, float interpolation, float radius) {
        // The path starts at (0, radius * interpolation).
        shapePath.reset(0.0f, radius * interpolation, 180.0f, 180.0f - angle);
        // The end point lies on the scaled radius at the given angle. For example, 90 degrees and
        // radius 10 at full interpolation give (10, 0).
        shapePath.addLineTo(
                (float) (Math.sin(Math.toRadians(angle)) * radius * interpolation),
                (float) (Math.sin(Math.toRadians(90.0f - angle)) * radius * interpolation));
    }
}
