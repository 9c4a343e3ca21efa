package app.core2;

/** Float arithmetic helpers. */
public final class FloatHelper {
    private FloatHelper() {
    }

    /** (end - start) * fraction + base; with base == start this is linear interpolation. */
    public static float combine(float end, float start, float fraction, float base) {
        // combine(10, 2, 0.25, 2) = 8 * 0.25 + 2 = 4.
        return (end - start) * fraction + base;
    }
}
