package app.core2;

/** Size of an ASN.1 definite length field. */
public final class LengthCalculator {
    private LengthCalculator() {
    }

    public static int lengthOf(int length) {
        // Same result as LengthEncoding.byteCount and LengthUtils.lengthSize.
        return Asn1Utils.lengthSize(length);
    }
}
