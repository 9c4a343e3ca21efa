/*
 * Encodes a SEQUENCE whose header length is the sum of its elements' canonical encoded lengths,
 * computed once and cached. encode writes the header, then each element through a sub-writer.
 */
package app.core2;

import java.io.IOException;
import java.util.Enumeration;

public class EncodedSequence extends SequenceBase {

    /**
     * -1 means not yet computed; once set it is never recomputed, so elements must not change
     * after the first length query.
     */
    private int cachedLength = -1;

    public EncodedSequence() {
    }

    public EncodedSequence(Asn1ElementList elementVector) {
        super(elementVector);
    }

    private int getContentLength() throws IOException {
        if (cachedLength < 0) {
            int totalLength = 0;
            Enumeration e = getObjects();
            while (e.hasMoreElements()) {
                Asn1Convertible element = (Asn1Convertible) e.nextElement();
                totalLength += element.toASN1Primitive().toCanonical().encodedLength();
            }
            cachedLength = totalLength;
        }
        return cachedLength;
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        Asn1Writer dOut = out.subWriter();
        final int length = getContentLength();
        // constructed SEQUENCE tag
        out.write(48);
        out.writeLength(length);
        Enumeration e = getObjects();
        while (e.hasMoreElements()) {
            dOut.writeObject((Asn1Convertible) e.nextElement());
        }
    }

    @Override
    public int encodedLength() throws IOException {
        int length = getContentLength();
        // Length field, one tag byte, then content; with 10 content bytes the result is
        // lengthFieldSize(10) + 11.
        return Asn1Lengths.lengthFieldSize(length) + 1 + length;
    }
}
