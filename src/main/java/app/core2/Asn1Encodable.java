/*
 * Lets an object supply the ASN.1 primitive used when it is measured or written.
 */
package app.core2;

public interface Asn1Encodable {
    Asn1Object2 toASN1Primitive();
}
