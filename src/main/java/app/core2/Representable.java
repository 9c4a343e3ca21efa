package app.core2;

import java.io.IOException;

/** Something that can load itself fully as an ASN.1 primitive. */
public interface Representable {
    Asn1Object2 getLoadedObject() throws IOException;
}
