package app.core2;

/** Size of an ASN.1 definite length field. */
public final class Asn1Length {
    private Asn1Length() {
    }

    /**
     * Lengths 127, 128 and 256 give 1, 2 and 3.
     */
    public static int encodingLength(int length) {
        return Asn1Utils.lengthSize(length);
    }
}
