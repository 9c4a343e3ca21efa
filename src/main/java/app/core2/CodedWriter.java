package app.core2;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes protocol buffer wire format into a fixed byte array, and computes the sizes of encoded fields. */
public class CodedWriter {
    /**
     * Writes fill buffer from position up to limit, and both are absolute array indices.
     */
    private final byte[] buffer;
    private final int limit;
    private int position;

    public CodedWriter(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.position = offset;
        // For example, offset 4 and length 10 give limit 14.
        this.limit = offset + length;
    }

    public static CodedWriter newInstance(byte[] buffer) {
        return new CodedWriter(buffer, 0, buffer.length);
    }

    public static CodedWriter newInstance(byte[] buffer, int offset, int length) {
        return new CodedWriter(buffer, offset, length);
    }

    public final int spaceLeft() {
        return limit - position;
    }

    public final int getTotalBytesWritten() {
        // This is the array position, so a writer started at a non-zero offset includes that
        // offset.
        return position;
    }

    public final void checkNoSpaceLeft() {
        // Used once writing is done, to require that the area was filled exactly.
        if (spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }

    // ---- raw output

    public final void writeRawByte(int value) throws IOException {
        // Checked before storing, so a full buffer keeps its contents and position.
        if (position == limit) {
            throw new OutOfSpaceException(position, limit);
        }
        // Only the low 8 bits of value are stored.
        buffer[position++] = (byte) value;
    }

    public final void write(byte value) throws IOException {
        writeRawByte(value);
    }

    public final void writeRawBytes(byte[] value) throws IOException {
        writeRawBytes(value, 0, value.length);
    }

    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        // The whole length is checked first. Nothing is copied when it does not fit.
        if (limit - position < length) {
            throw new OutOfSpaceException(position, limit);
        }
        System.arraycopy(value, offset, buffer, position, length);
        position += length;
    }

    public final void writeRawVarint32(int value) throws IOException {
        // Seven bits per byte, low bits first, with the high bit set on all but the last. For
        // example, 300 gives 0xAC 0x02.
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            // The unsigned shift ends a negative int after five bytes.
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public final void writeRawVarint64(long value) throws IOException {
        // A negative long always takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public final void writeRawLittleEndian32(int value) throws IOException {
        // Low byte first, so 0x01020304 is written as 04 03 02 01.
        writeRawByte(value);
        writeRawByte(value >> 8);
        writeRawByte(value >> 16);
        writeRawByte(value >> 24);
    }

    public final void writeRawLittleEndian64(long value) throws IOException {
        // Low 32 bits first, then the high 32 bits.
        writeRawLittleEndian32((int) value);
        writeRawLittleEndian32((int) (value >> 32));
    }

    // ---- values without tag

    public final void writeTag(int fieldNumber, int wireType) throws IOException {
        // The field number goes above the three wire-type bits. For example, field 1 with type 2
        // gives 0x0A.
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public final void writeUInt32NoTag(int value) throws IOException {
        writeRawVarint32(value);
    }

    public final void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            // A negative int32 is sign-extended and takes ten bytes, so readers of int64 see the
            // same value.
            writeRawVarint64(value);
        }
    }

    public final void writeSInt32NoTag(int value) throws IOException {
        writeRawVarint32(encodeZigZag32(value));
    }

    public final void writeUInt64NoTag(long value) throws IOException {
        writeRawVarint64(value);
    }

    public final void writeSInt64NoTag(long value) throws IOException {
        writeRawVarint64(encodeZigZag64(value));
    }

    public final void writeFixed32NoTag(int value) throws IOException {
        writeRawLittleEndian32(value);
    }

    public final void writeFixed64NoTag(long value) throws IOException {
        writeRawLittleEndian64(value);
    }

    public final void writeBoolNoTag(boolean value) throws IOException {
        writeRawByte(value ? 1 : 0);
    }

    public final void writeStringNoTag(String value) throws IOException {
        // The prefix is the UTF-8 byte count, not the char count. For example, "é" is one char but
        // two bytes.
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeRawVarint32(bytes.length);
        writeRawBytes(bytes);
    }

    public final void writeByteArrayNoTag(byte[] value) throws IOException {
        writeRawVarint32(value.length);
        writeRawBytes(value);
    }

    // ---- fields

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        writeSInt32NoTag(value);
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        // Enums share the int32 encoding, so negative values take ten bytes.
        writeInt32(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        // Int64 and uint64 share one encoding.
        writeUInt64NoTag(value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        writeSInt64NoTag(value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        // Wire type 5 is fixed 32-bit and 1 is fixed 64-bit.
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        // Signed fixed values are written as the same bits as unsigned ones.
        writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        // Raw bits keep NaN payloads as they are.
        writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        writeBoolNoTag(value);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
        writeTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    public final void writeBytes(int fieldNumber, byte[] value) throws IOException {
        writeTag(fieldNumber, 2);
        writeByteArrayNoTag(value);
    }

    /** Writes a nano message: its size, then its fields. */
    public final void writeMessage(int fieldNumber, BaseMessage value) throws IOException {
        writeTag(fieldNumber, 2);
        // The size comes first, so getSerializedSize must equal what writeTo writes.
        writeRawVarint32(value.getSerializedSize());
        value.writeTo(this);
    }

    /** Writes a nested nano message: its size, then its fields. */
    public final void writeLiteMessage(int fieldNumber, BaseMessage value) throws IOException {
        writeMessage(fieldNumber, value);
    }

    // ---- sizes

    public static int encodeZigZag32(int n) {
        // Maps 0, -1, 1, -2 to 0, 1, 2, 3. n >> 31 is all ones for negatives, so small negatives
        // stay short.
        return (n << 1) ^ (n >> 31);
    }

    public static long encodeZigZag64(long n) {
        return (n << 1) ^ (n >> 63);
    }

    public static int computeRawVarint32Size(int value) {
        // Tests whether any bits above 7, 14, 21 or 28 are set. Negative values always give 5.
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }

    public static int computeRawVarint64Size(long value) {
        int n = 1;
        // Mirrors writeRawVarint64, so negative values give 10.
        while ((value & ~0x7FL) != 0) {
            n++;
            value >>>= 7;
        }
        return n;
    }

    public static int computeTagSize(int fieldNumber) {
        // Fields 1..15 take one byte and 16..2047 take two. The wire type never changes the size.
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32SizeNoTag(int value) {
        // Ten bytes for negatives, matching writeInt32NoTag.
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeUInt32SizeNoTag(int value) {
        return computeRawVarint32Size(value);
    }

    public static int computeSInt32SizeNoTag(int value) {
        return computeRawVarint32Size(encodeZigZag32(value));
    }

    public static int computeUInt64SizeNoTag(long value) {
        return computeRawVarint64Size(value);
    }

    public static int computeSInt64SizeNoTag(long value) {
        return computeRawVarint64Size(encodeZigZag64(value));
    }

    public static int computeStringSizeNoTag(String value) {
        // Encodes the string only to count its bytes. writeStringNoTag encodes it again.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeRawVarint32Size(length) + length;
    }

    public static int computeBytesSizeNoTag(byte[] value) {
        return computeRawVarint32Size(value.length) + value.length;
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeUInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
    }

    public static int computeSInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeSInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeUInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeUInt64SizeNoTag(value);
    }

    public static int computeSInt64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + computeSInt64SizeNoTag(value);
    }

    public static int computeFixed32Size(int fieldNumber, int value) {
        // The value is not read, because fixed types always take 4 or 8 bytes after the tag.
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber, long value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeFloatSize(int fieldNumber, float value) {
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeDoubleSize(int fieldNumber, double value) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBoolSize(int fieldNumber, boolean value) {
        return computeTagSize(fieldNumber) + 1;
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
    }

    public static int computeBytesSize(int fieldNumber, byte[] value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, BaseMessage value) {
        // One getSerializedSize call here, and writeMessage calls it again when writing.
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    /** Thrown when the array is full. */
    public static class OutOfSpaceException extends IOException {
        /**
         * Both positions are absolute array indices.
         */
        public OutOfSpaceException(int position, int limit) {
            super("CodedWriter was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
        }
    }
}
