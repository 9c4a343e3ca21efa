package app.core2;

/** Numeric clamping. */
public final class MathHelpers {
    private MathHelpers() {
    }

    public static float clamp(float value, float min, float max) {
        // With min above max, min is returned. A NaN value comes back as NaN. For example,
        // clamp(5, 0, 1) is 1.
        return Math.max(min, Math.min(max, value));
    }
}
