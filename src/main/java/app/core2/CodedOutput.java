package app.core2;

import java.io.IOException;

/** Wire-format writer into a flat array for the unknown fields of GeneratedMessage4 messages. */
public class CodedOutput extends CodedWriter implements Marker6 {
    public CodedOutput(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public static CodedOutput newInstance(byte[] buffer) {
        return new CodedOutput(buffer, 0, buffer.length);
    }

    public final void writeBytes(int fieldNumber, ByteBuffer2 value) throws IOException {
        writeBytes(fieldNumber, value.toByteArray());
    }

    public final void writeStartGroup(int fieldNumber) throws IOException {
        // Wire type 3 starts a group. writeEndGroup must follow with the same field number.
        writeTag(fieldNumber, 3);
    }

    public final void writeEndGroup(int fieldNumber) throws IOException {
        writeTag(fieldNumber, 4);
    }

    /** Writes a message-set item: group 1 holding the type id (field 2) and the raw message bytes (field 3). */
    public final void writeMessageSetItem(int fieldNumber, Object value) throws IOException {
        writeTag(1, 3);
        writeUInt32(2, fieldNumber);
        // value must be a ByteBuffer2. Anything else throws ClassCastException.
        writeBytes(3, ((ByteBuffer2) value).toByteArray());
        writeTag(1, 4);
    }
}
