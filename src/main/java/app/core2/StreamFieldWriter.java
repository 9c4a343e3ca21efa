package app.core2;

import java.io.IOException;

/** Writes the unknown fields of UnknownFieldSet2 in wire format into a flat array. */
public class StreamFieldWriter extends CodedWriter implements FieldWriter<Object> {
    public StreamFieldWriter(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    @Override
    public void write(Object value, Object target) throws WriteException {
        // Whole objects are refused; only the wire-field methods below write anything.
        throw new WriteException("StreamFieldWriter writes wire fields only");
    }

    public final void writeBytes(int fieldNumber, ByteString2 value) throws IOException {
        writeBytes(fieldNumber, value.toByteArray());
    }

    public final void writeStartGroup(int fieldNumber) throws IOException {
        // Wire type 3 starts a group and 4 ends it; both tags must carry the same field number.
        writeTag(fieldNumber, 3);
    }

    public final void writeEndGroup(int fieldNumber) throws IOException {
        writeTag(fieldNumber, 4);
    }

    /** Writes a message-set item: group 1 holding the type id (field 2) and the raw message bytes (field 3). */
    public final void writeMessageSetExtension(int fieldNumber, Object value) throws IOException {
        // Message-set items always use group field 1; the extension's field number goes into field
        // 2 as the type id.
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        writeBytes(3, ((ByteString2) value).toByteArray());
        writeTag(1, 4);
    }
}
