package app.core2;

/** A camera output stream described by its kind and its size class. */
public abstract class OutputConfig {
    /** The kind of stream. */
    public enum First {
        PRIV,
        YUV,
        JPEG,
        RAW
    }

    /** The size class of the stream. */
    public enum Second {
        VGA,
        PREVIEW,
        RECORD,
        MAXIMUM,
        NOT_SUPPORT
    }

    public abstract First getFirst();

    public abstract Second getSecond();

    /**
     * Every pair is accepted, NOT_SUPPORT included.
     */
    public static OutputConfig create(First first, Second second) {
        return new Pair2(first, second);
    }
}
