package app.core2;

/** The shared encoder of strings in error reports. */
public enum StringEncoder {
    INSTANCE;

    public String encode(Object value) {
        // A null value encodes as the text "null" instead of throwing.
        return String.valueOf(value);
    }
}
