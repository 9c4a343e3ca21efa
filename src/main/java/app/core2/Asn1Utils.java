package app.core2;

/** Sizes of ASN.1 tags and lengths, and the check for redundant leading bytes in integers. */
public final class Asn1Utils {
    private Asn1Utils() {
    }

    /** Bytes taken by a definite length field for the given length. */
    public static int lengthSize(int length) {
        // Short form: a single byte holds the length.
        if (length < 128) {
            return 1;
        }
        int size = 1;
        // Counts the bytes of the value; the extra one is the 0x80 | count byte. For 300: two
        // value bytes, so 3.
        for (int value = length; (value >>>= 8) != 0; ) {
            size++;
        }
        return size + 1;
    }

    /** Bytes taken by the identifier octets of tag number tagNo. */
    public static int tagSize(int tagNo) {
        int size = 1;
        // From 31 on, the first byte is followed by one byte per 7 bits of tagNo. For 200: 3.
        if (tagNo >= 31) {
            for (int value = tagNo; value > 0; value >>>= 7) {
                size++;
            }
        }
        return size;
    }

    /** True for empty content or a redundant leading 0x00/0xFF byte. */
    public static boolean isMalformed(byte[] bytes) {
        switch (bytes.length) {
            case 0:
                return true;
            case 1:
                return false;
            default:
                // bytes[1] >> 7 is 0 or -1, so this is true for 0x00 before a byte with its top
                // bit clear, or 0xFF before one with it set.
                return bytes[0] == (bytes[1] >> 7);
        }
    }
}
