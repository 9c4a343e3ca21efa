package app.core2;

/** Thrown when decoded barcode data breaks the format's rules. */
public final class BarcodeFormatException extends Exception {
    private static final BarcodeFormatException INSTANCE = new BarcodeFormatException();

    private BarcodeFormatException() {
        // No message, cause, suppression or stack trace, so one shared instance serves every
        // throw.
        super(null, null, false, false);
    }

    public static BarcodeFormatException getInstance() {
        return INSTANCE;
    }
}
