package app.core2;

import java.io.IOException;

/** Holds an ASN.1 object that is loaded on request. */
public interface Asn1Holder {
    /**
     * Loading may read and parse bytes, so it can fail with IOException.
     */
    Asn1Object2 getLoadedObject() throws IOException;
}
