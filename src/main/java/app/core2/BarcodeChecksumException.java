package app.core2;

/** Thrown when barcode data fails its check digit or structure checks. */
public final class BarcodeChecksumException extends Exception {
    /**
     * One shared instance, which is why no stack trace is recorded.
     */
    private static final BarcodeChecksumException INSTANCE = new BarcodeChecksumException();

    private BarcodeChecksumException() {
        // Suppression and stack trace are turned off, so throwing costs little.
        super(null, null, false, false);
    }

    public static BarcodeChecksumException getInstance() {
        return INSTANCE;
    }
}
