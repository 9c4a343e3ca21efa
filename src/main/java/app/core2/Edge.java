package app.core2;

import android.graphics.PointF;

/** A facial contour of a {@link DetectionBox}: its type and the points along it. */
public final class Edge {
    private final int type;
    private final PointF[] points;

    public Edge(int type, PointF[] points) {
        this.type = type;
        this.points = points;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the stored array itself, so changes to it show through.
     */
    public PointF[] getPositions() {
        return points;
    }
}
