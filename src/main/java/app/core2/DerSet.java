package app.core2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

/** A SET (tag 0x31) written with a definite length, elements in DER form. */
public class DerSet extends DerSetBase {
    public DerSet() {
    }

    /** A set of the given elements, sorted into DER order. */
    public DerSet(Asn1VectorLike elements) {
        // Passing true asks the base to sort the elements into DER set order.
        super(elements, true);
    }

    private byte[] contents() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Asn1Writer writer = new Asn1AlternateWriter(bytes);
        // Elements are written in the order that getElements returns them.
        for (Enumeration e = getElements(); e.hasMoreElements(); ) {
            writer.writeObject((Asn1Encodable) e.nextElement());
        }
        return bytes.toByteArray();
    }

    @Override
    public void encode(Asn1Writer out) throws IOException {
        out.writeEncoded(0x31, contents());
    }

    @Override
    public int encodedLength() throws IOException {
        // Measuring encodes all the contents again, the same bytes that encode writes.
        int length = contents().length;
        return 1 + Asn1Utils.lengthSize(length) + length;
    }
}
