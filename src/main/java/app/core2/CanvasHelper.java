package app.core2;

public class CanvasHelper {
    /**
     * Adds one line to (x, 0); y and angle do not affect the path.
     */
    public void drawSegment(float x, float y, float angle, ArcPathBuilder pathBuilder) {
        pathBuilder.addLineTo(x, 0);
    }
}
