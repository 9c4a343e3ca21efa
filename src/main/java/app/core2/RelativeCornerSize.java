package app.core2;

import android.graphics.RectF;

/** Corner size given as a fraction of the shape's shorter side. */
public final class RelativeCornerSize implements RectMeasure {
    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    public float getRelativePercent() {
        return percent;
    }

    @Override
    public float measure(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof RelativeCornerSize && percent == ((RelativeCornerSize) other).percent);
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(percent);
    }
}
