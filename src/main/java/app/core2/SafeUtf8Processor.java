package app.core2;

/** UTF-8 validation and encoding with plain array access. */
public class SafeUtf8Processor extends Utf8Processor2 {
    private static final int COMPLETE = 0;
    private static final int MALFORMED = -1;
    private static final Utf8CodecFallback ENCODER = new Utf8CodecFallback();

    @Override
    public int processBytes(int state, byte[] bytes, int index, int limit) {
        // A nonzero state holds the bytes of a character cut off at the end of the previous call;
        // that character is finished first.
        if (state != COMPLETE) {
            if (index >= limit) {
                // No new bytes: the pending state is returned unchanged.
                return state;
            }
            // The low byte of the state is the lead byte of the pending character.
            int byte1 = (byte) state;
            if (byte1 < (byte) 0xE0) {
                // Signed compare: continuation bytes 0x80 to 0xBF are -128 to -65, so anything
                // above (byte) 0xBF, ASCII included, is not one. Leads below 0xC2 are overlong or
                // are continuation bytes.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // The second byte is stored inverted, so 0 here means only the lead byte was saved
                // and the next input byte is the second.
                int byte2 = (byte) ~(state >> 8);
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    // The second byte is saved unchecked and validated once the third arrives.
                    if (index >= limit) {
                        return Utf8State.partial2(byte1, byte2);
                    }
                }
                // After 0xE0 the second byte must be at least 0xA0, otherwise the form is
                // overlong. After 0xED it must be below 0xA0, otherwise it encodes a surrogate.
                if (byte2 > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                int byte2 = (byte) ~(state >> 8);
                int byte3 = 0;
                if (byte2 == 0) {
                    byte2 = bytes[index++];
                    if (index >= limit) {
                        return Utf8State.partial2(byte1, byte2);
                    }
                } else {
                    // Both the second and third bytes were saved.
                    byte3 = (byte) (state >> 16);
                }
                if (byte3 == 0) {
                    byte3 = bytes[index++];
                    if (index >= limit) {
                        return Utf8State.partial3(byte1, byte2, byte3);
                    }
                }
                // Rejects leads above 0xF4, 0xF0 followed by less than 0x90 (overlong), and 0xF4
                // followed by 0x90 or more (beyond U+10FFFF). Example: F0 80 gives 0 + (-16),
                // which shifted right by 30 is -1, so it is rejected.
                if (byte2 > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || byte3 > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
        // With any pending character complete, the rest is checked from index.
        return validate(bytes, index, limit);
    }

    private static int validate(byte[] bytes, int index, int limit) {
        // Fast path over the leading ASCII run.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // Each pass skips ASCII and checks one multi-byte character; reaching limit between
        // characters gives COMPLETE.
        while (true) {
            int byte1;
            do {
                if (index >= limit) {
                    return COMPLETE;
                }
            } while ((byte1 = bytes[index++]) >= 0);
            if (byte1 < (byte) 0xE0) {
                if (index >= limit) {
                    // A two-byte lead at the very end is returned as the state itself. At most
                    // (byte) 0xDF, it is negative and never -1, so it cannot be taken for COMPLETE
                    // or MALFORMED. Its range is checked on the next call.
                    return byte1;
                }
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else if (byte1 < (byte) 0xF0) {
                // Fewer than two bytes follow a three-byte lead, so what is there is saved as a
                // partial state.
                if (index >= limit - 1) {
                    return incompleteState(bytes, index, limit);
                }
                int byte2;
                if ((byte2 = bytes[index++]) > (byte) 0xBF
                        || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            } else {
                // Fewer than three bytes follow a four-byte lead, so what is there is saved as a
                // partial state.
                if (index >= limit - 2) {
                    return incompleteState(bytes, index, limit);
                }
                int byte2;
                if ((byte2 = bytes[index++]) > (byte) 0xBF
                        || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF
                        || bytes[index++] > (byte) 0xBF) {
                    return MALFORMED;
                }
            }
        }
    }

    private static int incompleteState(byte[] bytes, int index, int limit) {
        // index is just past the lead byte, and the 0 to 2 bytes left are packed with it. Callers
        // come here only with at most 2 bytes left, so the default is never reached.
        int byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return Utf8State.partialOneByte(byte1);
            case 1:
                return Utf8State.partial2(byte1, bytes[index]);
            case 2:
                return Utf8State.partial3(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }

    @Override
    public int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        return ENCODER.encodeUtf8(in, out, offset, length);
    }
}
