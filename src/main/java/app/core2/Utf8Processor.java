package app.core2;

import java.nio.ByteBuffer;

/** Validates byte ranges as UTF-8 and encodes chars to UTF-8 for {@link Utf8Checker}. */
public abstract class Utf8Processor {
    /** Checks bytes[index, limit) from the given state; 0 means complete and valid, -1 malformed. */
    public abstract int validate(int state, byte[] bytes, int index, int limit);

    /** Encodes into out from offset on, at most length bytes; returns the index after the last byte written. */
    public abstract int encode(CharSequence in, byte[] out, int offset, int length);

    /** Encodes into a direct buffer, from its position on. */
    public void encodeDirect(CharSequence in, ByteBuffer out) {
        encodeFallback(in, out);
    }

    /** Encodes through a temporary array and puts the bytes into the buffer, moving its position. */
    public static void encodeFallback(CharSequence in, ByteBuffer out) {
        byte[] bytes = new byte[Utf8Checker.encodedLength(in)];
        Utf8Checker.encodeUtf8(in, bytes, 0, bytes.length);
        out.put(bytes);
    }
}
