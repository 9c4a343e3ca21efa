/*
 * Validates, measures and encodes UTF-8. Validation and array or direct-buffer encoding go to a
 * Utf8Processor chosen once at class load. encodedLength counts bytes straight from the UTF-16
 * chars. The partial-code-point helpers pack up to three bytes of an unfinished sequence into one
 * int, or return -1 when a byte fails its range test.
 */
package app.core2;

import app.core.NativeBridge;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8Checker {

    // The unsafe processor is used only when both unsafe capabilities are present.
    private static final Utf8Processor IMPLEMENTATION = UnsafeAccess.hasArrayAccess()
              && UnsafeAccess.hasBufferAccess()
              ? new UnsafeUtf8Encoder()
              : new SafeUtf8Encoder();

    /**
     * validate starts from state 0, and a result of 0 means the input ends on a complete, valid
     * sequence.
     */
    public static boolean isValidUtf8(byte[] bytes) {
        return IMPLEMENTATION.validate(0, bytes, 0, bytes.length)
                == 0;
    }

    public static boolean isValidUtf8Range(byte[] bytes, int index, int limit) {
        return IMPLEMENTATION.validate(0, bytes, index, limit)
                == 0;
    }

    /**
     * bytes[index - 1] is the lead byte and limit - index counts the bytes that follow it: a
     * difference of 1 packs the lead byte with bytes[index]; a difference above 2 throws
     * AssertionError.
     */
    public static int partialCodePoint(byte[] bytes, int index, int limit) {
        byte wholeTwo = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return asLeadingByte(wholeTwo);
            case 1:
                return packTwoBytes(wholeTwo, bytes[index]);
            case 2:
                return packThreeBytes(wholeTwo, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    public static int encodedLength(CharSequence sequence) {
        int utf16Length = sequence.length();
        // Starts at one byte per char; extra bytes are added below.
        int utf8Length = utf16Length;
        int i = 0;

        // Skip leading ASCII characters.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // Chars below 0x800 add at most one byte each.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);

            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c is above 0x7f, because the difference goes
                // negative and its sign bit shifts down, and 0 otherwise: c = 0xE9 adds one byte
                // for two in total.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                // From the first char at or above 0x800 the general routine counts the rest, and
                // the loop stops.
                utf8Length += encodedLengthGeneral(sequence, i);
                break;
            }
        }

        // A total that wrapped past Integer.MAX_VALUE comes out below the char count; the message
        // adds 2^32 to show the real length.
        if (utf8Length < utf16Length) {
            // The length overflowed int.
            throw new IllegalArgumentException(NativeBridge.getString(10621)
                                                   + (utf8Length + (1L << 32)));
        }

        return utf8Length;
    }

    public static int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return IMPLEMENTATION.encode(in, out, offset, length);
    }

    public static void encodeUtf8Buffer(CharSequence in, ByteBuffer out) {
        // Encodes into the backing array starting at position plus arrayOffset, then sets position
        // to the returned end index minus arrayOffset: offset 4 and position 2 start at index 6,
        // and a return of 10 sets position 6.
        if (out.hasArray()) {
            int arrayOffset = out.arrayOffset();
            ((Buffer) out).position(
                    encodeUtf8(in, out.array(), out.position() + arrayOffset, out.remaining()) - arrayOffset);
            return;
        }
        // Direct buffers go to the processor; any other buffer takes the static fallback.
        if (out.isDirect()) {
            IMPLEMENTATION.encodeDirect(in, out);
            return;
        }
        Utf8Processor.encodeFallback(in, out);
    }

    public static int asLeadingByte(int byte1) {
        int result;
        // Compared as signed ints against (byte)0xF4, which is -12: any byte1 greater than -12
        // returns -1, otherwise byte1 itself.
        if (byte1 > (byte)0xF4) {
            result = -1;
        } else {
            result = byte1;
        }

        return result;
    }

    public static int combineThreeBytes(int byte1, int byte2, int byte3) {
        return packThreeBytes(byte1, byte2, byte3);
    }

    public static int packTwoBytes(int byte1, int byte2) {
        int result;

        // Each byte is tested against its signed limit; the pair packs byte1 in the low 8 bits XOR
        // byte2 shifted 8, and sign extension cancels: (byte)0xE2 and (byte)0x82 give 0x82E2.
        if (byte1 >  (byte)0xF4 || byte2 >  (byte)0xBF) {
            result = -1;
        } else {
            result = byte1 ^  (byte2 << 8);
        }

        return result;
    }

    private static int packThreeBytes(int byte1, int byte2, int byte3) {
        int result;

        if (byte1 >  (byte)0xF4 || byte2 >  (byte)0xBF || byte3 >  (byte)0xBF) {
            result = -1;
        } else {
            // Same packing with the third byte in bits 16 to 23.
            result = byte1 ^  (byte2 << 8) ^  (byte3 << 16);
        }

        return result;
    }

    private static int encodedLengthGeneral(CharSequence sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;

        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31; // branch free!
            } else {
                // Chars at or above 0x800 take 3 bytes, 2 more than the one already counted at the
                // start.
                utf8Length += 2;
                if (Character.isSurrogate(c)) {
                    // An unpaired surrogate makes codePointAt return the surrogate itself, below
                    // 0x10000, and throws with its index and the length; a valid pair counts 2
                    // extra bytes per char, 4 in total.
                    if (Character.codePointAt(sequence, i) < ( 1 << 16)) {
                        throw new InvalidRangeException(i, utf16Length);
                    }
                    // It's a surrogate *pair*, so advance the index.
                    i++;
                }
            }
        }

        return utf8Length;
    }
}
