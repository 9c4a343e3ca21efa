package app.core2;

import com.airbnb.lottie.utils.GammaEvaluator;

/** Blends two ARGB colors in linear (gamma-corrected) space. */
public final class ColorEvaluator {
    private ColorEvaluator() {
    }

    /**
     * Callers such as ColorKeyframeAnimation clamp fraction to 0..1 first.
     */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return GammaEvaluator.evaluate(fraction, startColor, endColor);
    }
}
