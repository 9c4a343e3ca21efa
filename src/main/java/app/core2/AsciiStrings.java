package app.core2;

/** Converts bytes to a string, one char per byte. */
public final class AsciiStrings {
    private AsciiStrings() {
    }

    public static String fromByteArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps bytes 0x80 to 0xFF to U+0080 to U+00FF, not to negative
            // values.
            chars[i] = (char) (bytes[i] & 0xff);
        }
        return new String(chars);
    }
}
