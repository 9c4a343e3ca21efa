package app.core2;

/** Size of an ASN.1 definite length field. */
public final class LengthEncoding {
    private LengthEncoding() {
    }

    public static int byteCount(int length) {
        // Same result as LengthCalculator.lengthOf and LengthUtils.lengthSize.
        return Asn1Utils.lengthSize(length);
    }
}
