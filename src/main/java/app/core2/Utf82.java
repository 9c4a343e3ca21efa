package app.core2;

import app.core.NativeBridge;

/**
 * Static helpers for UTF-8 validation, length calculation, encoding and decoding.
 */
public final class Utf82 {

    private static final Utf8Codec IMPL = UnsafeAccess.hasArrayAccess() && UnsafeAccess.hasMemoryAccess()
        && !PlatformCheck.isRestrictedPlatform()
        ? new Utf8Codec2() : new Utf8CodecFallback();

    /**
     * Returns true if the given byte array is a well-formed UTF-8 byte sequence.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        return IMPL.partialHash(0, bytes, 0, bytes.length) == 0;
    }

    /**
     * Returns the partial state built from the byte before {@code start} and the bytes up to
     * {@code end}, or -1 if they are malformed.
     */
    public static int partialStateOf(byte[] bytes, int start, int end) {
        byte b0 = bytes[start - 1];
        int remaining = end - start;
        switch (remaining) {
            case 0:
                return Utf82.partialOneByte(b0);
            case 1:
                return Utf82.partial2(b0, bytes[start]);
            case 2:
                return Utf82.partial3(b0, bytes[start], bytes[start + 1]);
            default:
                throw new AssertionError();
        }
    }

    /**
     * Returns true if the given portion of the byte array is a well-formed UTF-8 byte sequence.
     */
    public static boolean isValidUtf8Range(byte[] bytes, int index,
        int limit) {
        return IMPL.partialHash(0, bytes, index, limit) == 0;
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     */
    public static int encodedLength(CharSequence sequence) {
        int utf16length = sequence.length();
        int utf8length = utf16length;
        int i = 0;

        // Handle the common case: all ASCII
        while (i < utf16length && sequence.charAt(i) < 0x80) {
            i++;
        }

        while (i < utf16length) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8length += ((0x7f - c) >>> 31);
                i++;
            } else {
                utf8length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        if (utf8length < utf16length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException(
                    NativeBridge.___78(1975)
                            + (utf8length + 4294967296L));
        }
        return utf8length;
    }

    /**
     * Encodes the given character sequence into the given byte array using the selected codec.
     */
    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return IMPL.encodeUtf8(in, out, offset, length);
    }

    /**
     * Returns the partial state for a single byte, or -1 if it is malformed.
     */
    public static int partialOneByte(int unalignedByte) {
        return unalignedByte > -12 ? -1 : unalignedByte;
    }

    /**
     * Returns the partial state for two bytes, or -1 if they are malformed.
     */
    public static int partial2(int byte0, int byte1) {
        return byte0 <= -12 && byte1 <= -65 ? byte0 ^ (byte1 << 8) : -1;
    }

    /**
     * Returns the partial state for three bytes, or -1 if they are malformed.
     */
    private static int partial3(int byte0, int byte1, int byte2) {
        return byte0 <= -12 && byte1 <= -65 && byte2 <= -65 ? byte0 ^ (byte1 << 8) ^ (byte2 << 16) : -1;
    }

    public static int partialState3(int byte0, int byte1, int byte2) {
        return partial3(byte0, byte1, byte2);
    }

    /**
     * Decodes a {@code byte} array containing UTF-8 bytes into a {@code String}.
     */
    public static String decode(byte[] bytes, int index, int length) throws InvalidProtocolException {
        return IMPL.decodeUtf8(bytes, index, length);
    }

    /**
     * Returns the number of extra UTF-8 bytes needed for the characters of {@code sequence}
     * from {@code start} on.
     */
    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char ch1 = sequence.charAt(i);
            if (ch1 < 0x800) {
                utf8Length += ((0x7f - ch1) >>> 31);
            } else {
                utf8Length += 2;
                if (Character.isSurrogate(ch1)) {
                    // Check that we have a well-formed surrogate pair.
                    if (Character.codePointAt(sequence, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new InvalidSizeException(i, utf16Length);
                    }
                    i++;
                }
            }
        }
        return utf8Length;
    }
}
