package app.core2;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/** The standard ease-out cubic-bezier curve. */
public class EaseOutInterpolator implements TimeInterpolator {
    /**
     * The mirror of ease-in: the curve starts fast and slows toward 1.
     */
    private final PathInterpolator curve = new PathInterpolator(0f, 0f, 0.58f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
