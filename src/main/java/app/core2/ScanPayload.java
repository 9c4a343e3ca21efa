package app.core2;

/** The default message that a scan result describes. */
public interface ScanPayload {
}
