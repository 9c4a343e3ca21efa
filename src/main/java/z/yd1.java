package z;

/** The Java value types of protocol buffer fields, in protobuf's WireFormat.JavaType order. */
public enum yd1 {
    INT, LONG, FLOAT, DOUBLE, BOOLEAN, STRING, BYTE_STRING, ENUM, MESSAGE
}
