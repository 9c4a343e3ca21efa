package app.core2;

/** Wire-format writer into a flat array, with the size computations of unknown fields. */
public class CodedSizes extends CodedWriter {
    public CodedSizes(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    public static CodedSizes newInstance(byte[] buffer) {
        return new CodedSizes(buffer, 0, buffer.length);
    }

    public static int computeFixed32Size(int fieldNumber) {
        // The tag plus four fixed bytes. No value is needed for the size.
        return computeTagSize(fieldNumber) + 4;
    }

    public static int computeFixed64Size(int fieldNumber) {
        return computeTagSize(fieldNumber) + 8;
    }

    public static int computeBytesSize(int fieldNumber, ByteBuffer2 value) {
        // Tag, length varint, then the bytes. For example, 300 bytes at field 1 give 1 + 2 + 300 =
        // 303.
        return computeTagSize(fieldNumber) + computeRawVarint32Size(value.size()) + value.size();
    }
}
