package app.core2;

/** The Java value types of protocol buffer fields, in protobuf's WireFormat.JavaType order. */
public enum WireJavaType {
    /**
     * Keep this order: any code that indexes by ordinal relies on it matching protobuf's JavaType.
     */
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
