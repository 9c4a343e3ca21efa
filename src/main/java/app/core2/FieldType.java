package app.core2;

public enum FieldType {

    SCALAR(false),

    VECTOR(true),

    PACKED_VECTOR(true),

    MAP(false),

    // The field types of protobuf's FieldType, with their ids.
    DOUBLE(0, false),
    FLOAT(1, false),
    INT64(2, false),
    UINT64(3, false),
    INT32(4, false),
    FIXED64(5, false),
    FIXED32(6, false),
    BOOL(7, false),
    STRING(8, false),
    MESSAGE(9, false),
    BYTES(10, false),
    UINT32(11, false),
    ENUM(12, false),
    SFIXED32(13, false),
    SFIXED64(14, false),
    SINT32(15, false),
    SINT64(16, false),
    GROUP(17, false),
    DOUBLE_LIST(18, true),
    ENUM_LIST(30, true),
    MESSAGE_LIST(27, true),
    ENUM_LIST_PACKED(44, true),
    GROUP_LIST(49, true);

    /** Marker object for message info arrays. */
    public static final Object INSTANCE = new Object();

    private final int id;
    private final boolean list;

    FieldType(final boolean isList) {
        this(-1, isList);
    }

    FieldType(final int id, final boolean isList) {
        this.id = id;
        this.list = isList;
    }

    /** The id of the field type in message info strings; MAP is 50. */
    public final int getNumber() {
        return this == MAP ? 50 : id;
    }

    public final int id() {
        return getNumber();
    }

    public final boolean isList() {
        return list;
    }
}
