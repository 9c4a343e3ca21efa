package app.core2;

/** Size of an ASN.1 definite length field. */
public final class Asn1Lengths {
    private Asn1Lengths() {
    }

    /**
     * Lengths 127, 128 and 256 give 1, 2 and 3.
     */
    public static int lengthFieldSize(int length) {
        return Asn1Utils.lengthSize(length);
    }
}
