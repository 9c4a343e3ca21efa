package app.core2;

/** The element list of an encoded sequence. */
public class Asn1ElementList extends Asn1VectorLike {
}
