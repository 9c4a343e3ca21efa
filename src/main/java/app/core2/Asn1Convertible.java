package app.core2;

/** An object that converts to an ASN.1 value. */
public interface Asn1Convertible extends Asn1Encodable {
    /**
     * Narrows the result to Asn1Value for implementers of this interface.
     */
    @Override
    Asn1Value toASN1Primitive();
}
