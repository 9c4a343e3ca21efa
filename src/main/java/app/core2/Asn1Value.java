package app.core2;

/** An ASN.1 primitive that compares itself with other primitives through contentEquals. */
public abstract class Asn1Value extends Asn1Object2 {

    public abstract boolean contentEquals(Asn1Value other);

    /**
     * Final, so every subclass compares only through contentEquals; anything not an Asn1Value is
     * unequal.
     */
    @Override
    public final boolean asn1Equals(Asn1Object2 other) {
        return other instanceof Asn1Value && contentEquals((Asn1Value) other);
    }
}
