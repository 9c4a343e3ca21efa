package app.core2;

/** FieldValueType. */
public enum FieldValueType {
    BYTE_STRING, MESSAGE, STRING;
}
