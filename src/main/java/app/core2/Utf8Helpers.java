package app.core2;

/** Decodes the 1- to 4-byte UTF-8 sequences into chars, rejecting malformed ones. */
public final class Utf8Helpers {
    private Utf8Helpers() {
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    private static boolean isNotTrailingByte(byte b) {
        return b > (byte) 0xBF;
    }

    private static int trailingByteValue(byte b) {
        return b & 0x3F;
    }

    public static void handleOneByte(byte byte1, char[] resultArr, int resultPos) {
        resultArr[resultPos] = (char) byte1;
    }

    public static void handleTwoBytes(byte byte1, byte byte2, char[] resultArr, int resultPos) throws InvalidProtocolException {
        if (byte1 < (byte) 0xC2 || isNotTrailingByte(byte2)) {
            throw InvalidProtocolException.invalidUtf8();
        }
        resultArr[resultPos] = (char) (((byte1 & 0x1F) << 6) | trailingByteValue(byte2));
    }

    public static void handleThreeBytes(byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos)
            throws InvalidProtocolException {
        if (isNotTrailingByte(byte2)
                || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0)
                || isNotTrailingByte(byte3)) {
            throw InvalidProtocolException.invalidUtf8();
        }
        resultArr[resultPos] = (char) (((byte1 & 0x0F) << 12) | (trailingByteValue(byte2) << 6) | trailingByteValue(byte3));
    }

    public static void handleFourBytes(byte byte1, byte byte2, byte byte3, byte byte4, char[] resultArr, int resultPos)
            throws InvalidProtocolException {
        if (isNotTrailingByte(byte2)
                || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                || isNotTrailingByte(byte3)
                || isNotTrailingByte(byte4)) {
            throw InvalidProtocolException.invalidUtf8();
        }
        int codepoint = ((byte1 & 0x07) << 18) | (trailingByteValue(byte2) << 12) | (trailingByteValue(byte3) << 6)
                | trailingByteValue(byte4);
        resultArr[resultPos] = Character.highSurrogate(codepoint);
        resultArr[resultPos + 1] = Character.lowSurrogate(codepoint);
    }
}
