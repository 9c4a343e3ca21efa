package app.core2;

import java.io.IOException;
import java.io.OutputStream;

/** An {@link Asn1Writer} for {@link AsnEncodable} objects. */
public class BaseAsnOutput extends Asn1Writer {
    public BaseAsnOutput(OutputStream os) {
        super(os);
    }

    /**
     * Narrows the parent's writeObject to AsnEncodable values.
     */
    public void writeObject(AsnEncodable encodable) throws IOException {
        super.writeObject(encodable);
    }
}
