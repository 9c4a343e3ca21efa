package app.core2;

/** Marker argument of the input readers' constructors. */
public final class CodecSource {
    /**
     * Private constructor, so no instance exists outside this class.
     */
    private CodecSource() {
    }
}
