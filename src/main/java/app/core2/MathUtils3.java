package app.core2;

/** Float wrapping. */
public final class MathUtils3 {
    private MathUtils3() {
    }

    /** value modulo modulus, always in [0, modulus) for a positive modulus. */
    public static float wrapFloat(float value, float modulus) {
        float result = value % modulus;
        // Java's % keeps the sign of value. For example, -1 % 360 is -1, which becomes 359. A
        // result of -0.0 is returned as it is.
        return result < 0 ? result + modulus : result;
    }
}
