package app.core2;

/** Byte array to string conversions. */
public final class ByteStrings {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteStrings() {
    }

    /** One char per byte. */
    public static String fromBytes(byte[] bytes) {
        return AsciiStrings.fromByteArray(bytes);
    }

    public static String toHexString(byte[] bytes) {
        // Two chars per byte, so an empty array gives an empty string.
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The shift keeps the sign, so the mask is needed. For 0xAB (-85), -85 >> 4 is -6, and
            // -6 & 15 is 10, which gives 'a'.
            chars[2 * i] = HEX[(bytes[i] >> 4) & 15];
            chars[2 * i + 1] = HEX[bytes[i] & 15];
        }
        return new String(chars);
    }
}
