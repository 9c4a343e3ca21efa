package app.core2;

/** Thrown when no barcode data could be found where it was expected. */
public final class BarcodeNotFoundException extends Exception {
    private static final BarcodeNotFoundException INSTANCE = new BarcodeNotFoundException();

    private BarcodeNotFoundException() {
        // No message, cause, suppression or stack trace, so the single shared instance can be
        // thrown anywhere.
        super(null, null, false, false);
    }

    public static BarcodeNotFoundException getInstance() {
        return INSTANCE;
    }
}
