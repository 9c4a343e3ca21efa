package app.core2;

public enum FieldType {

    SCALAR(false),

    VECTOR(true),

    PACKED_VECTOR(true),

    MAP(false);


    FieldType(final boolean isList) {
    }
}
