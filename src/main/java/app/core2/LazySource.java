package app.core2;

import java.io.IOException;

/** Supplies the contents of an ASN.1 object that is read lazily. */
public interface LazySource {
    /**
     * Reads the contents when asked; reading may fail with IOException.
     */
    byte[] getValue() throws IOException;
}
