/*
 * Array-based UTF-8 routines. partialHash validates a byte range and returns 0 when it ends on a
 * valid character boundary, -1 when the bytes are malformed, or a nonzero state for a character
 * cut off at the end; a later call passes that state back as seed. decodeUtf8 builds a String from
 * bytes, and encodeUtf8 writes a CharSequence into a byte range. All use ASCII fast paths and
 * ByteAccess with long offsets.
 */
package app.core2;

import app.core.NativeBridge;

public final class Utf8Codec2 extends Utf8Codec {

    /**
     * Builds the carry-over state for a character cut off at the end. len counts the trailing
     * bytes already read after the lead: 0, 1 or 2. Callers reach this only when fewer bytes
     * remain than the sequence needs, so no other len can occur.
     */
    private static int partialValidate(byte[] bytes, int state, long address, int len) {
        switch (len) {
            case 0:
                return Utf8State.partialOneByte(state);
            case 1:
                return Utf8State.partial2(state, ByteAccess.getByte(bytes, address));
            case 2:
                return Utf8State.partial3(state, ByteAccess.getByte(bytes, address),
                        ByteAccess.getByte(bytes, address + 1));
            default:
                throw new AssertionError();
        }
    }

    @Override
    public final int partialHash(int seed, byte[] bytes, int startIndex, int endIndex) {
        // The OR is negative if any operand is: start < 0, end < 0 or end > length. For example,
        // length 10 and end 12 give -2.
        if ((startIndex | endIndex | bytes.length - endIndex) < 0) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format(NativeBridge.getString(21775),
                            bytes.length, startIndex, endIndex));
        }
        long offset = startIndex;
        // A seed left by an earlier call inside a character: the array processor finishes that
        // character and checks the rest.
        if (seed != 0) {
            return new SafeUtf8Processor().processBytes(seed, bytes, startIndex, endIndex);
        }
        int length = (int) (endIndex - offset);

        // Fast path: skip a leading run of ASCII bytes.
        int asciiPrefix = 0;
        // The prefix scan runs only for 16 or more bytes; the general loop below also skips ASCII.
        if (length >= 16) {
            long scanOffset = offset;
            while (asciiPrefix < length && ByteAccess.getByte(bytes, scanOffset++) >= 0) {
                asciiPrefix++;
            }
        }

        offset += asciiPrefix;
        int remaining = length - asciiPrefix;

        // Remaining bytes
        for (; ; ) {
            byte b = 0;
            // Stops on a byte with the sign bit set (0x80 or above), leaving it in b; remaining
            // still counts it, so remaining reaches 0 only when every byte was ASCII.
            while (remaining > 0) {
                b = ByteAccess.getByte(bytes, offset++);
                if (b < 0) {
                    break;
                }
                --remaining;
            }
            if (remaining == 0) {
                return 0;
            }

            // Multi-byte sequence.
            --remaining;
            // As signed bytes, this catches 0x80–0xDF. Stray continuation bytes and the overlong
            // leads 0xC0–0xC1 fail the 0xC2 test.
            if (b < (byte) 0xE0) {
                // The lead is the last byte, so the lead itself is returned as the nonzero state.
                if (remaining == 0) {
                    return b;
                } else {
                    --remaining;
                    // 2-byte sequence: reject overlong lead bytes and bad trailing bytes
                    if (b < (byte) 0xC2 /* overlong */
                            || ByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                        return -1;
                    }
                }
            } else if (b < (byte) 0xF0) {

                if (remaining < 2) {
                    return partialValidate(bytes, b, offset, remaining);
                }

                remaining -= 2;
                // 3-byte sequence, validate the two trailing bytes
                byte b2;
                if ((b2 = ByteAccess.getByte(bytes, offset++)) > (byte) 0xBF) {
                    return -1;
                }
                // An E0 lead needs a second byte of A0 or more. An ED lead with A0 or more would
                // encode a surrogate, U+D800–U+DFFF.
                if ((b == (byte) 0xE0 && b2 < (byte) 0xA0) /* overlong */
                        || (b == (byte) 0xED && b2 >= (byte) 0xA0)) {
                    return -1;
                }
                if (ByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            } else {

                if (remaining < 3) {
                    return partialValidate(bytes, b, offset, remaining);
                }

                remaining -= 3;
                // 4-byte sequence, validate the three trailing bytes
                byte b2;
                if ((b2 = ByteAccess.getByte(bytes, offset++)) > (byte) 0xBF) {
                    return -1;
                }
                // Rejects code points above U+10FFFF and overlong 4-byte forms.
                if (((b << 28) + (b2 + (byte) 0x70)) >> 30 != 0
                        || ByteAccess.getByte(bytes, offset++) > (byte) 0xBF
                        || ByteAccess.getByte(bytes, offset++) > (byte) 0xBF) {
                    return -1;
                }
            }
        }
    }

    @Override
    public final String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolException {
        // Same sign test; it fails on a negative index or size, or when index + size passes the
        // array end.
        if ((index | size | bytes.length - index - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format(
                    NativeBridge.getString(21778), bytes.length, index, size));
        }

        int offset = index;
        final int limit = offset + size;

        // The longest possible resulting String is the same as the number of input bytes, when it is
        // all ASCII. For other cases, this over-allocates and we will truncate in the end.
        char[] resultArr = new char[size];
        int resultPos = 0;

        // Optimize for interior runs of ASCII bytes.
        while (offset < limit) {
            byte byte1 = ByteAccess.getByte(bytes, offset);
            if (!Utf8Helpers.isAscii(byte1)) {
                break;
            }
            offset++;
            resultArr[resultPos++] = (char) byte1;
        }

        while (offset < limit) {
            byte byte1 = ByteAccess.getByte(bytes, offset++);
            if (Utf8Helpers.isAscii(byte1)) {
                resultArr[resultPos++] = (char) byte1;

                // It's common for there to be multiple ASCII characters in a run mixed in, so add an
                // extra optimized loop to take care of these runs.
                while (offset < limit) {
                    byte1 = ByteAccess.getByte(bytes, offset);
                    if (!Utf8Helpers.isAscii(byte1)) {
                        break;
                    }
                    offset++;
                    resultArr[resultPos++] = (char) byte1;
                }
            } else if (byte1 < (byte) 0xE0) {
                // Only truncation is checked here; the trailing byte values go to Utf8Helpers as
                // read.
                if (offset >= limit) {
                    throw InvalidProtocolException.truncatedInput();
                }
                Utf8Helpers.handleTwoBytes(
                        byte1, /* byte2 */ ByteAccess.getByte(bytes, offset), resultArr, resultPos);
                resultPos++;
                offset++;
            } else if (byte1 < (byte) 0xF0) {
                // Fewer than two bytes follow the lead. For example, limit 10 and offset 9 leave
                // only one.
                if (offset >= limit - 1) {
                    throw InvalidProtocolException.truncatedInput();
                }
                Utf8Helpers.handleThreeBytes(
                        byte1,
                        /* byte2 */ ByteAccess.getByte(bytes, offset),
                        /* byte3 */ ByteAccess.getByte(bytes, offset + 1),
                        resultArr,
                        resultPos);
                resultPos++;
                offset += 2;
            } else {
                if (offset >= limit - 2) {
                    throw InvalidProtocolException.truncatedInput();
                }
                Utf8Helpers.handleFourBytes(
                        byte1,
                        /* byte2 */ ByteAccess.getByte(bytes, offset),
                        /* byte3 */ ByteAccess.getByte(bytes, offset + 1),
                        /* byte4 */ ByteAccess.getByte(bytes, offset + 2),
                        resultArr,
                        resultPos);
                // A code point above U+FFFF takes a UTF-16 surrogate pair, hence two chars.
                resultPos += 2;
                offset += 3;
            }
        }
        return new String(resultArr, 0, resultPos);
    }

    @Override
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        // Returns the absolute end offset in out, not the count of bytes written.
        long outIx = offset;
        final long outLimit = outIx + length;
        final int inLimit = in.length();
        if (inLimit > length || out.length - length < offset) {
            // Not even enough room for an ASCII-encoded string.
            throw new ArrayIndexOutOfBoundsException(NativeBridge.getString(21777) + in.charAt(inLimit - 1)
                    + NativeBridge.getString(21776) + (offset + length));
        }

        int inIx = 0;
        // No bound checks are needed: inLimit <= length, and each char here takes one byte.
        for (char c; inIx < inLimit && (c = in.charAt(inIx)) < 0x80; ++inIx) {
            ByteAccess.putByte(out, outIx++, (byte) c);
        }
        if (inIx == inLimit) {
            // We're done, it was ASCII encoded.
            return (int) outIx;
        }

        for (char c; inIx < inLimit; ++inIx) {
            c = in.charAt(inIx);
            if (c < 0x80 && outIx < outLimit) {
                ByteAccess.putByte(out, outIx++, (byte) c);
            } else if (c < 0x800 && outIx <= outLimit - 2) { // 11 bits, two UTF-8 bytes
                // 0xF << 6 is 0x3C0, and the byte cast keeps 0xC0 | (c >>> 6). For example, c =
                // 0xE9 gives C3 A9.
                ByteAccess.putByte(out, outIx++, (byte) ((0xF << 6) | (c >>> 6)));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & c)));
            } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                    && outIx <= outLimit - 3) {
                // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                ByteAccess.putByte(out, outIx++, (byte) ((0xF << 5) | (c >>> 12)));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & (c >>> 6))));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & c)));
            } else if (outIx <= outLimit - 4) {
                // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8
                // bytes
                final char low;
                // A high surrogate needs a following low one. ++inIx consumes the low surrogate,
                // so the loop step then moves past the pair.
                if (inIx + 1 == inLimit || !Character.isSurrogatePair(c, (low = in.charAt(++inIx)))) {
                    throw new InvalidSizeException(inIx - 1, inLimit);
                }
                int codePoint = Character.toCodePoint(c, low);
                // U+1F600 gives F0 9F 98 80.
                ByteAccess.putByte(out, outIx++, (byte) ((0xF << 4) | (codePoint >>> 18)));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                ByteAccess.putByte(out, outIx++, (byte) (0x80 | (0x3F & codePoint)));
            } else {
                // With no room left, an unpaired surrogate is reported before running out of
                // space.
                if ((Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE)
                        && (inIx + 1 == inLimit || !Character.isSurrogatePair(c, in.charAt(inIx + 1)))) {
                    throw new InvalidSizeException(inIx, inLimit);
                }
                throw new ArrayIndexOutOfBoundsException(
                        NativeBridge.getString(21777) + c + NativeBridge.getString(21776) + outIx);
            }
        }
        return (int) outIx;
    }

}
