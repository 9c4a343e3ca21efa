package app.core2;

/** The shared encoder of longs in error reports. */
public enum LongEncoder {
    INSTANCE;

    public String encode(Object value) {
        // A null value gives the text "null"; any other value its toString.
        return String.valueOf(value);
    }
}
