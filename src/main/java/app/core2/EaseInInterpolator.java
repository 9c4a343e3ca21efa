package app.core2;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/** The standard ease-in cubic-bezier curve. */
public class EaseInInterpolator implements TimeInterpolator {
    /**
     * PathInterpolator needs API 21. The curve starts slowly, and 0 maps to 0, 1 to 1.
     */
    private final PathInterpolator curve = new PathInterpolator(0.42f, 0f, 1f, 1f);

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
