package app.core2;

/** Text appearance of an overlay message: primary and secondary text styles and a shared attribute. */
public final class TextStyle {
    public final int primary;
    public final int secondary;
    public final int shared;

    /**
     * The three ints are stored as given, unchecked.
     */
    public TextStyle(int primary, int secondary, int shared) {
        this.primary = primary;
        this.secondary = secondary;
        this.shared = shared;
    }
}
