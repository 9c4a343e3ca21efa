package app.core2;

import java.io.IOException;
import java.io.OutputStream;

/** An {@link Asn1Writer} for objects that write whole elements at once. */
public class Asn1Output extends Asn1Writer {
    public Asn1Output(OutputStream os) {
        super(os);
    }

    /**
     * Takes a one-byte tag only; tag numbers from 31 need writeEncoded(flags, tagNo, contents).
     */
    public void writeElement(int tag, byte[] contents) throws IOException {
        writeEncoded(tag, contents);
    }
}
