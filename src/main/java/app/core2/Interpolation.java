package app.core2;

/** Interpolation helpers. */
public final class Interpolation {

    private Interpolation() {
    }

    /** (a - b) * fraction + d: blends from d towards a when b equals d. */
    public static float blend(float a, float b, float fraction, float d) {
        // For example, blend(10, 0, 0.5f, 0) gives 5.
        return (a - b) * fraction + d;
    }
}
