package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/** A SEQUENCE (tag 0x30) written with a definite length, elements in DER form. */
public class DerSequence extends SequenceBase {
    public DerSequence(Asn1VectorLike vector) {
        super(vector);
    }

    private byte[] contents() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Each element goes through the writer's writeObject before the outer tag and length are
        // added.
        Asn1Writer writer = new Asn1AlternateWriter(bytes);
        for (Enumeration e = getObjects(); e.hasMoreElements(); ) {
            writer.writeObject((Asn1Encodable) e.nextElement());
        }
        return bytes.toByteArray();
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        out.writeEncoded(0x30, contents());
    }

    @Override
    public int encodedLength() throws IOException {
        // The full contents are built again just to measure them, so the result matches what
        // encode writes.
        int length = contents().length;
        return 1 + Asn1Utils.lengthSize(length) + length;
    }
}
