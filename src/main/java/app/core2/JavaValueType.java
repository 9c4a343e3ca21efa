package app.core2;

/** JavaValueType. */
public enum JavaValueType {
    BYTE_STRING, MESSAGE, STRING;
}
