package app.core2;

/** Thrown when contents cannot be encoded as a barcode. */
public class EncodeException extends DecodeException {
    public EncodeException(String message) {
        // Anything catching DecodeException catches this as well.
        super(message);
    }
}
