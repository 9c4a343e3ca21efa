package app.core2;

/** Whether a document scan finished with a usable result. */
public class ScanStatus {
    private final boolean success;

    /**
     * Fixed at construction.
     */
    public ScanStatus(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
