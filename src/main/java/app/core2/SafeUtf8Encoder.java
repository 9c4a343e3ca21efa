package app.core2;

/** The Utf8Processor that reads and writes plain arrays. */
public class SafeUtf8Encoder extends Utf8Processor {
    /**
     * Both methods go to one SafeUtf8Processor held by this encoder.
     */
    private final Utf8Processor2 processor = new SafeUtf8Processor();

    @Override
    public int validate(int state, byte[] bytes, int index, int limit) {
        return processor.processBytes(state, bytes, index, limit);
    }

    @Override
    public int encode(CharSequence in, byte[] out, int offset, int length) {
        return processor.encodeUtf8(in, out, offset, length);
    }
}
