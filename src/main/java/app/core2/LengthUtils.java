package app.core2;

/** Size of an ASN.1 definite length field. */
public final class LengthUtils {
    private LengthUtils() {
    }

    public static int lengthSize(int length) {
        return Asn1Utils.lengthSize(length);
    }
}
