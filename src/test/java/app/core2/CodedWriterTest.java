package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

/** The wire format written by CodedWriter, read back with protobuf-javalite's reader. */
public class CodedWriterTest {

    private static int tag(int field, int wireType) {
        return field << 3 | wireType;
    }

    @Test
    public void fieldsReadBackWithProtobufAndSizesMatch() throws IOException {
        byte[] payload = {0, 1, (byte) 0xff};
        byte[] buffer = new byte[256];
        CodedWriter out = CodedWriter.newInstance(buffer);
        out.writeInt32(1, -1);
        out.writeUInt32(2, 300);
        out.writeSInt32(3, -2);
        out.writeSInt64(4, Long.MIN_VALUE);
        out.writeInt64(5, -3L);
        out.writeFixed32(6, 0xCAFEBABE);
        out.writeFixed64(7, 0x0123456789ABCDEFL);
        out.writeDouble(8, -2.5);
        out.writeBool(9, true);
        out.writeString(2000, "h\u00e9llo \u20ac\uD834\uDD1E");
        out.writeBytes(11, payload);
        int expectedSize = CodedWriter.computeInt32Size(1, -1) + CodedWriter.computeUInt32Size(2, 300)
                + CodedWriter.computeSInt32Size(3, -2) + CodedWriter.computeSInt64Size(4, Long.MIN_VALUE)
                + CodedWriter.computeInt64Size(5, -3L) + CodedWriter.computeFixed32Size(6, 0)
                + CodedWriter.computeFixed64Size(7, 0) + CodedWriter.computeDoubleSize(8, 0)
                + CodedWriter.computeBoolSize(9, true) + CodedWriter.computeStringSize(2000, "h\u00e9llo \u20ac\uD834\uDD1E")
                + CodedWriter.computeBytesSize(11, payload);
        assertEquals(expectedSize, out.getTotalBytesWritten());
        assertEquals(11, CodedWriter.computeInt32Size(1, -1));

        CodedInputStream in = CodedInputStream.newInstance(buffer, 0, out.getTotalBytesWritten());
        assertEquals(tag(1, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(-1, in.readInt32());
        assertEquals(tag(2, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(300, in.readUInt32());
        in.readTag();
        assertEquals(-2, in.readSInt32());
        in.readTag();
        assertEquals(Long.MIN_VALUE, in.readSInt64());
        in.readTag();
        assertEquals(-3L, in.readInt64());
        assertEquals(tag(6, WireFormat.WIRETYPE_FIXED32), in.readTag());
        assertEquals(0xCAFEBABE, in.readFixed32());
        assertEquals(tag(7, WireFormat.WIRETYPE_FIXED64), in.readTag());
        assertEquals(0x0123456789ABCDEFL, in.readFixed64());
        in.readTag();
        assertEquals(-2.5, in.readDouble(), 0);
        in.readTag();
        assertTrue(in.readBool());
        assertEquals(tag(2000, WireFormat.WIRETYPE_LENGTH_DELIMITED), in.readTag());
        assertEquals("h\u00e9llo \u20ac\uD834\uDD1E", in.readStringRequireUtf8());
        in.readTag();
        assertArrayEquals(payload, in.readByteArray());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void zigZagMatchesProtobuf() {
        for (int v : new int[] {0, -1, 1, Integer.MIN_VALUE, Integer.MAX_VALUE}) {
            assertEquals(com.google.protobuf.CodedOutputStream.encodeZigZag32(v), CodedWriter.encodeZigZag32(v));
            assertEquals(v, CodedInput.decodeZigZag32(CodedWriter.encodeZigZag32(v)));
        }
        assertEquals(com.google.protobuf.CodedOutputStream.encodeZigZag64(Long.MIN_VALUE),
                CodedWriter.encodeZigZag64(Long.MIN_VALUE));
    }

    @Test
    public void enabledConfigFillsItsSizeAndReadsBack() throws IOException {
        SyncConfig config = new SyncConfig();
        config.enabled = true;
        byte[] buffer = new byte[config.getSerializedSize()];
        CodedWriter out = CodedWriter.newInstance(buffer);
        config.writeTo(out);
        out.checkNoSpaceLeft();

        CodedInputStream in = CodedInputStream.newInstance(buffer);
        int tag;
        while ((tag = in.readTag()) != tag(25, WireFormat.WIRETYPE_VARINT)) {
            in.skipField(tag);
        }
        assertTrue(in.readBool());
    }

    @Test
    public void signedAndEnumListsReadBackWithTheirOwnEncodings() throws IOException {
        byte[] buffer = new byte[64];
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        WireFieldWriter writer = WireFieldWriter.forWriter(out);
        writer.writeSInt32List(1, Arrays.asList(-2, 300), true);
        writer.writeSInt32List(2, Arrays.asList(-3), false);
        writer.writeEnumList(3, Arrays.asList(1, 2), true);
        writer.writeEnumList(4, Arrays.asList(5), false);

        CodedInputStream in = CodedInputStream.newInstance(buffer, 0, out.getTotalBytesWritten());
        in.readTag();
        int limit = in.pushLimit(in.readRawVarint32());
        assertEquals(-2, in.readSInt32());
        assertEquals(300, in.readSInt32());
        assertTrue(in.isAtEnd());
        in.popLimit(limit);
        assertEquals(tag(2, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(-3, in.readSInt32());
        in.readTag();
        limit = in.pushLimit(in.readRawVarint32());
        assertEquals(1, in.readEnum());
        assertEquals(2, in.readEnum());
        in.popLimit(limit);
        assertEquals(tag(4, WireFormat.WIRETYPE_VARINT), in.readTag());
        assertEquals(5, in.readEnum());
        assertTrue(in.isAtEnd());
    }

    @Test
    public void writingPastTheBufferOrShortOfItFails() throws IOException {
        assertThrows(CodedWriter.OutOfSpaceException.class, () -> CodedWriter.newInstance(new byte[3]).writeFixed32NoTag(0));
        CodedWriter shortWrite = CodedWriter.newInstance(new byte[4]);
        shortWrite.writeRawVarint32(127);
        assertThrows(IllegalStateException.class, shortWrite::checkNoSpaceLeft);
    }
}
