package app.core2;

/** The wire field types of protocol buffers, in protobuf's WireFormat.FieldType order. */
public enum WireFieldType {
    /**
     * Keep this order: any code that indexes by ordinal relies on it matching protobuf's
     * FieldType.
     */
    DOUBLE, FLOAT, INT64, UINT64, INT32, FIXED64, FIXED32, BOOL, STRING, GROUP, MESSAGE, BYTES, UINT32, ENUM,
    SFIXED32, SFIXED64, SINT32, SINT64
}
