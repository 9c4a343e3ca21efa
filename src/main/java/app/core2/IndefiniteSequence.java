/*
 * Writes an ASN.1 sequence in indefinite-length form, encoding each element in turn between an
 * opening header and a closing marker.
 */
package app.core2;

import java.io.IOException;
import java.util.Enumeration;

public class IndefiniteSequence
extends Asn1Sequence {
    public IndefiniteSequence() {
    }

    public IndefiniteSequence(Asn1VectorLike asn1VectorLike) {
        super(asn1VectorLike);
    }

    @Override
    public int encodedLength() throws IOException {
        int length = 0;
        Enumeration enumeration = this.getObjects();
        while (enumeration.hasMoreElements()) {
            Asn1Encodable asn1Encodable = (Asn1Encodable)enumeration.nextElement();
            length += asn1Encodable.toASN1Primitive().encodedLength();
        }
        // Two header octets (48 and 128) plus the two zero end-of-contents octets; three children
        // of 5 bytes each give 15 + 4 = 19.
        return length + 2 + 2;
    }

    // constructed SEQUENCE with indefinite length, closed by two end-of-contents octets
    @Override
    public void encode(Asn1Writer out) throws IOException {
        // The tag comes first, then 128 in place of a length, so the content size never has to be
        // known before the children are written.
        out.write(48);
        out.write(128);
        Enumeration enumeration = this.getObjects();
        while (enumeration.hasMoreElements()) {
            out.writeObject((Asn1Encodable)enumeration.nextElement());
        }
        out.write(0);
        out.write(0);
    }
}
