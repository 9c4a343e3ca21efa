package app.core2;

import java.io.IOException;

/**
 * Wire-format writer into a flat array, under the short method names that WireFieldWriter calls
 * (t tag, i0/I int32, j0/O uint32, k0/R sint32, y/g uint64, K/u sint64, l0/U fixed32, P/J fixed64, f byte,
 * x bool, k string, h/v bytes, w/j message); the static ones size a value without its tag.
 */
public class CodedOutputStream extends ResponseWriter {
    /** The field writer that wraps this stream, if any. */
    public WireFieldWriter a;

    public CodedOutputStream(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public static CodedOutputStream newInstance(byte[] buffer) {
        return new CodedOutputStream(buffer, 0, buffer.length);
    }

    public final void t(int fieldNumber, int wireType) throws IOException {
        writeTag(fieldNumber, wireType);
    }

    public final void i0(int value) throws IOException {
        writeInt32NoTag(value);
    }

    public final void I(int fieldNumber, int value) throws IOException {
        writeInt32(fieldNumber, value);
    }

    public final void j0(int value) throws IOException {
        writeUInt32NoTag(value);
    }

    public final void O(int fieldNumber, int value) throws IOException {
        writeUInt32(fieldNumber, value);
    }

    public final void k0(int value) throws IOException {
        writeSInt32NoTag(value);
    }

    public final void R(int fieldNumber, int value) throws IOException {
        writeSInt32(fieldNumber, value);
    }

    public final void y(long value) throws IOException {
        writeUInt64NoTag(value);
    }

    public final void g(int fieldNumber, long value) throws IOException {
        writeUInt64(fieldNumber, value);
    }

    public final void K(long value) throws IOException {
        writeSInt64NoTag(value);
    }

    public final void u(int fieldNumber, long value) throws IOException {
        writeSInt64(fieldNumber, value);
    }

    public final void l0(int value) throws IOException {
        writeFixed32NoTag(value);
    }

    public final void U(int fieldNumber, int value) throws IOException {
        writeFixed32(fieldNumber, value);
    }

    public final void P(long value) throws IOException {
        writeFixed64NoTag(value);
    }

    public final void J(int fieldNumber, long value) throws IOException {
        writeFixed64(fieldNumber, value);
    }

    public final void f(byte value) throws IOException {
        write(value);
    }

    public final void x(int fieldNumber, boolean value) throws IOException {
        writeBool(fieldNumber, value);
    }

    public final void k(int fieldNumber, String value) throws IOException {
        writeString(fieldNumber, value);
    }

    public final void h(int fieldNumber, ByteString2 value) throws IOException {
        writeBytes(fieldNumber, value.toByteArray());
    }

    public final void v(int fieldNumber, ByteString2 value) throws IOException {
        writeBytes(fieldNumber, value.toByteArray());
    }

    /** Writes a message that serializes itself: its length, then its fields. */
    public final void w(int fieldNumber, ProtoMessage11 value) throws IOException {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(value.getSerializedSize());
        value.writeTo(this);
    }

    /** Writes a message through its schema: its length, then its fields. */
    public final void j(int fieldNumber, ProtoMessage11 value, MessageSerializer schema) throws IOException {
        writeTag(fieldNumber, 2);
        writeUInt32NoTag(schema.getSerializedSize(value));
        schema.writeTo(value, a != null ? a : WireFieldWriter.forWriter(this));
    }

    public static int n0(int value) {
        return computeInt32SizeNoTag(value);
    }

    public static int o0(int value) {
        return computeUInt32SizeNoTag(value);
    }

    public static int p0(int value) {
        return computeSInt32SizeNoTag(value);
    }

    public static int T(long value) {
        return computeUInt64SizeNoTag(value);
    }

    public static int X(long value) {
        return computeSInt64SizeNoTag(value);
    }
}
