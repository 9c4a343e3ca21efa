package app.core2;

/** The Java types that field values have. */
public enum JavaType {
    /**
     * Reordering the constants changes their ordinal() values.
     */
    VOID, INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
