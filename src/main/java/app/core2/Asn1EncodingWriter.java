package app.core2;

import java.io.OutputStream;

/** Writes objects in definite-length (DL) form. */
public class Asn1EncodingWriter extends Asn1Writer {
    public Asn1EncodingWriter(OutputStream os) {
        super(os);
    }

    @Override
    protected Asn1Object2 primitiveFor(Asn1Object2 primitive) {
        return primitive.toDLObject();
    }
}
