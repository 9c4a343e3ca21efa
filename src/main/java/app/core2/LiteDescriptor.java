package app.core2;

/** Describes an extension field of a lite message: its number, whether it repeats, and its message type. */
public interface LiteDescriptor {
    int getNumber();

    /**
     * True when the extension holds a list of values.
     */
    boolean isRepeated();

    StreamWritable getStreamWritable();
}
