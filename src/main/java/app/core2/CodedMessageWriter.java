package app.core2;

import java.io.IOException;

/** Writes the fields of a message, including nested messages through their schemas, to a CodedOutputStream. */
public class CodedMessageWriter {
    private final CodedOutputStream output;

    /**
     * Every write goes straight to this stream. Nothing is buffered here.
     */
    public CodedMessageWriter(CodedOutputStream output) {
        this.output = output;
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        output.writeDouble(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        output.writeFloat(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        output.writeInt64(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        output.writeUInt64(fieldNumber, value);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        output.writeFixed64(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        output.writeFixed32(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        output.writeSFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        output.writeSFixed64(fieldNumber, value);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        output.writeSInt32(fieldNumber, value);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        output.writeSInt64(fieldNumber, value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        output.writeEnum(fieldNumber, value);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
        output.writeString(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString2 value) throws IOException {
        // Written length-delimited from the array form of the value.
        output.writeBytes(fieldNumber, value.toByteArray());
    }

    /** Writes a group: start tag, the fields through the schema, end tag. */
    public final <T> void writeGroup(int fieldNumber, Object value, MessageSchema2<T> schema) throws IOException {
        // Wire type 3 opens the group and 4 closes it. Both tags must carry the same field number.
        output.writeTag(fieldNumber, 3);
        // The cast to T is unchecked. A value of the wrong type fails inside the schema, not here.
        schema.writeTo((T) value, OutputWriter.forOutput(output));
        output.writeTag(fieldNumber, 4);
    }

    /** Writes a nested message: its size, then its fields through the schema. */
    public final <T> void writeMessage(int fieldNumber, Object value, MessageSchema2<T> schema) throws IOException {
        // Wire type 2 needs the byte length before the fields. The schema's computed size must
        // match exactly what writeTo then writes.
        output.writeTag(fieldNumber, 2);
        output.writeUInt32NoTag(schema.getSerializedSize((T) value));
        schema.writeTo((T) value, OutputWriter.forOutput(output));
    }
}
