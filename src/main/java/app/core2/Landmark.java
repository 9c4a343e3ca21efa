package app.core2;

import android.graphics.PointF;

/** A facial landmark (eye, nose, mouth corner...) of a {@link DetectionBox}: its type and position. */
public final class Landmark {
    private final PointF position;
    private final int type;

    public Landmark(PointF position, int type) {
        // The PointF is stored as given, so later changes by the caller show through getPosition.
        this.position = position;
        this.type = type;
    }

    public PointF getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }
}
