package app.core2;

/** An object that converts to an ASN.1 primitive, written by {@link BaseAsnOutput}. */
public interface AsnEncodable extends Asn1Encodable {
}
