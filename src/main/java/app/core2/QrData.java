package app.core2;

/** QrData. */
public class QrData {
    public QrData() {
    }
}
