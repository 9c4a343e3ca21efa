package app.core2;

import java.util.Objects;

/** Null-safe equality of two values. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    /**
     * True when both are null; otherwise first.equals(second) decides, so an asymmetric equals
     * shows through.
     */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
