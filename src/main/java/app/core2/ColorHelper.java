package app.core2;

/** Colour helpers. */
public final class ColorHelper {

    private ColorHelper() {
    }

    /** The colour with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        // Example: withAlpha(0x12345678, 128) gives 0x80345678.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
