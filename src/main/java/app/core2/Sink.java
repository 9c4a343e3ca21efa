package app.core2;

/** Combines {@link Asn1Encodable} with {@link Representable}. */
public interface Sink extends Asn1Encodable, Representable {
}
