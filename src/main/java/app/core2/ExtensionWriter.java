/*
 * Writes one extension entry to a CodedMessageWriter. The entry key, an Extensions.Descriptor,
 * supplies the field number and declared type. The value is cast to the boxed Java type that
 * matches that declared type, and the matching typed write method is called. Group and message
 * values are written with a schema that SchemaRegistry looks up from the value's runtime class.
 */
package app.core2;

import java.io.IOException;
import java.util.Map;

public final class ExtensionWriter extends ExtensionWriterBase<Extensions.Descriptor> {
    @Override
    public final int getNumber(Map.Entry<?, ?> entry) {
        // The field number comes straight from the descriptor key; a key of any other type throws
        // ClassCastException.
        return ((Extensions.Descriptor) entry.getKey()).number;
    }

    @Override
    public final void writeField(MessageWriter writer, Map.Entry<?, ?> entry) throws IOException {
        Extensions.Descriptor key = (Extensions.Descriptor) entry.getKey();
        // Each case casts the writer to CodedMessageWriter and the value to the boxed type for
        // that wire type, so a mismatched value, such as an Integer under INT64, throws
        // ClassCastException.
        switch (key.type) {
            case DOUBLE:
                ((CodedMessageWriter) writer).writeDouble(key.number, ((Double) entry.getValue()).doubleValue());
                return;
            case FLOAT:
                ((CodedMessageWriter) writer).writeFloat(key.number, ((Float) entry.getValue()).floatValue());
                return;
            case INT64:
                ((CodedMessageWriter) writer).writeInt64(key.number, ((Long) entry.getValue()).longValue());
                return;
            case UINT64:
                ((CodedMessageWriter) writer).writeUInt64(key.number, ((Long) entry.getValue()).longValue());
                return;
            case INT32:
                ((CodedMessageWriter) writer).writeInt32(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case FIXED64:
                ((CodedMessageWriter) writer).writeFixed64(key.number, ((Long) entry.getValue()).longValue());
                return;
            case FIXED32:
                ((CodedMessageWriter) writer).writeFixed32(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case BOOL:
                ((CodedMessageWriter) writer).writeBool(key.number, ((Boolean) entry.getValue()).booleanValue());
                return;
            case SFIXED32:
                ((CodedMessageWriter) writer).writeSFixed32(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case SINT32:
                ((CodedMessageWriter) writer).writeSInt32(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case SINT64:
                ((CodedMessageWriter) writer).writeSInt64(key.number, ((Long) entry.getValue()).longValue());
                return;
            case ENUM:
                ((CodedMessageWriter) writer).writeEnum(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case SFIXED64:
                ((CodedMessageWriter) writer).writeSFixed64(key.number, ((Long) entry.getValue()).longValue());
                return;
            case UINT32:
                ((CodedMessageWriter) writer).writeInt32(key.number, ((Integer) entry.getValue()).intValue());
                return;
            case BYTES:
                ((CodedMessageWriter) writer).writeBytes(key.number, (ByteString2) entry.getValue());
                return;
            case STRING:
                ((CodedMessageWriter) writer).writeString(key.number, (String) entry.getValue());
                return;
            case GROUP:
                ((CodedMessageWriter) writer).writeGroup(key.number, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                return;
            case MESSAGE:
                ((CodedMessageWriter) writer).writeMessage(key.number, entry.getValue(), SchemaRegistry.getInstance().schemaFor(entry.getValue().getClass()));
                return;
            // Any type not listed writes nothing and raises no error.
            default:
                return;
        }
    }
}
