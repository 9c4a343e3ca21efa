package app.core2;

/** The shared encoder of doubles in error reports. */
public enum DoubleEncoder {
    INSTANCE;

    public String encode(Object value) {
        // Any object goes through its toString, and null becomes "null".
        return String.valueOf(value);
    }
}
