/*
 * Holds shared static interpolator instances so callers reuse the same objects, plus a lerp
 * helper.
 */
package app.core2;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    public static final TimeInterpolator easeIn = new EaseInInterpolator();
    public static final TimeInterpolator easeOut = new EaseOutInterpolator();
    public static final TimeInterpolator easeInOut = new EaseInOutInterpolator();
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    /**
     * Passes b, a, t and a to FloatHelper.combine in that order.
     */
    public static float lerp(float a, float b, float t) {
        return FloatHelper.combine(b, a, t, a);
    }
}
