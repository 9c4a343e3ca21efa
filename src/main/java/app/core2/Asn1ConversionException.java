package app.core2;

/** Thrown when an object cannot be turned into or written as ASN.1. */
public class Asn1ConversionException extends IllegalStateException {
    /**
     * Unchecked, so conversion paths need not declare it.
     */
    public Asn1ConversionException(String message) {
        super(message);
    }

    public Asn1ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
