package app.core2;

/** An OCTET STRING built from contents that were read lazily. */
public class DecodedObject extends DerBlob {
    /**
     * The array is kept as given, not copied, and returned by getOctets.
     */
    public DecodedObject(byte[] bytes) {
        super(bytes);
    }
}
