package app.core2;

/** The shared encoder of integers in error reports. */
public enum IntegerEncoder {
    INSTANCE;

    /**
     * A null value gives the string "null", as String.valueOf does.
     */
    public String encode(Object value) {
        return String.valueOf(value);
    }
}
