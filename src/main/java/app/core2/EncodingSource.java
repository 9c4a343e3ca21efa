package app.core2;

import java.io.IOException;

/** Supplies an already encoded ASN.1 body. */
public interface EncodingSource {
    /**
     * Failures while producing the bytes surface as IOException.
     */
    byte[] encode() throws IOException;
}
