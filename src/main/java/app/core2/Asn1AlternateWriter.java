package app.core2;

import java.io.OutputStream;

/** Writes objects in DER form (sets sorted). */
public class Asn1AlternateWriter extends Asn1Writer {
    public Asn1AlternateWriter(OutputStream os) {
        super(os);
    }

    @Override
    protected Asn1Object2 primitiveFor(Asn1Object2 primitive) {
        return primitive.toDERObject();
    }
}
