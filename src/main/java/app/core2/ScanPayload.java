package app.core2;

/** ScanPayload. */
public class ScanPayload {
    public ScanPayload() {
    }
}
