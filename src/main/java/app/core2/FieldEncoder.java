package app.core2;

/** Encodes a value of type T into a target; its static methods give the wire sizes of unknown fields. */
public interface FieldEncoder<T> extends FieldWriter<T> {
    @Override
    void write(Object value, Object target) throws EncodingException, java.io.IOException;

    static int computeTagSize(int fieldNumber) {
        return CodedWriter.computeTagSize(fieldNumber);
    }

    static int computeUInt32Size(int fieldNumber, int value) {
        return CodedWriter.computeUInt32Size(fieldNumber, value);
    }

    static int computeUInt64Size(int fieldNumber, long value) {
        return CodedWriter.computeUInt64Size(fieldNumber, value);
    }

    static int computeFixed32Size(int fieldNumber) {
        // Tag plus four fixed bytes; for example field 1, with a one-byte tag, takes 1 + 4 = 5
        // bytes.
        return CodedWriter.computeTagSize(fieldNumber) + 4;
    }

    static int computeFixed64Size(int fieldNumber) {
        return CodedWriter.computeTagSize(fieldNumber) + 8;
    }

    static int computeBytesSize(int fieldNumber, ByteString2 value) {
        // Tag, varint length, then the bytes; for example field 2 holding 3 bytes takes 1 + 1 + 3
        // = 5. A null value throws.
        return CodedWriter.computeTagSize(fieldNumber) + CodedWriter.computeRawVarint32Size(value.size()) + value.size();
    }
}
