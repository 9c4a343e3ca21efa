package app.core2;

/** ScanMode. */
public class ScanMode {
    public ScanMode() {
    }
}
