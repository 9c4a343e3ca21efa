package app.core2;

/** The shared encoder of booleans in error reports. */
public enum BooleanEncoder {
    INSTANCE;

    public String encode(Object value) {
        // Null becomes the text "null", and true and false become their names.
        return String.valueOf(value);
    }
}
