/*
 * Small byte and hashing helpers plus a message merge. hashBytes and hashBytesWithSeed fold bytes
 * with multiplier 31, hashLong and hashBoolean give fixed-width hashes, and newString decodes with
 * the shared CHARSET. mergeFrom combines two messages through a builder. The static initializer
 * fills EMPTY_BYTES and runs a decoder over it once.
 */
package app.core2;

import app.core.NativeBridge;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class BytesUtil {
    public static final Charset CHARSET = Charset.forName(NativeBridge.get(16115));
    public static final byte[] EMPTY_BYTES;

    /**
     * Takes message's i() builder, merges other into it with c and returns f()'s result. Other
     * must be an instance of the class of the builder's j() object; anything else gets
     * IllegalArgumentException.
     */
    public static Object mergeFrom(Object message, Object other) {
        cc1 messageBuilder = ((zb1) message).i();
        zb1 otherMessage = (zb1) other;
        l91 abstractBuilder = (l91) messageBuilder;
        if (abstractBuilder == null) {
            throw null;
        }
        sa1.a builder = (sa1.a) abstractBuilder;
        if (builder.j().getClass().isInstance(otherMessage)) {
            builder.c((sa1) (m91) otherMessage);
            return builder.f();
        } else {
            throw new IllegalArgumentException(NativeBridge.get(16117));
        }
    }

    public static int hashBytes(byte[] bytes) {
        int length = bytes.length;
        int hash = length;

        for(int i = 0; i < 0 + length; ++i) {
            hash = hash * 31 + bytes[i];
        }

        // The hash starts at the length and adds each signed byte after multiplying by 31: {1, 2}
        // gives 2, then 63, then 1955. A zero result becomes 1.
        return hash == 0 ? 1 : hash;
    }

    public static int hashBytesWithSeed(int hash, byte[] bytes, int offset, int length) {
        for(int i = offset; i < offset + length; ++i) {
            hash = hash * 31 + bytes[i];
        }

        return hash;
    }

    public static int hashLong(long value) {
        return (int)(value ^ value >>> 32);
    }

    public static int hashBoolean(boolean value) {
        return value ? 1231 : 1237;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw null;
        } else {
            return value;
        }
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        } else {
            return value;
        }
    }

    public static String newString(byte[] bytes) {
        return new String(bytes, CHARSET);
    }

    static {
        Charset.forName(NativeBridge.get(16116));
        EMPTY_BYTES = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTES);
        byte[] bytes = EMPTY_BYTES;
        int length = bytes.length;
        ba1 decoder = new ba1(bytes, length);

        try {
            decoder.a(length);
        } catch (za1 e) {
            throw new IllegalArgumentException(e);
        }
    }
}
