package app.core2;

/** Wire-format writer into a flat array, as the AbstractMessage2 messages use it. */
public class ResponseWriter extends CodedWriter {
    public ResponseWriter(byte[] buffer, int offset, int length) {
        super(buffer, offset, length);
    }

    /**
     * Writes over the whole array, from index 0 to buffer.length.
     */
    public static ResponseWriter forArray(byte[] buffer) {
        return new ResponseWriter(buffer, 0, buffer.length);
    }
}
