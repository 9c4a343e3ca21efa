package app.core2;

/** SerialRunnable. */
public class SerialRunnable {
    public SerialRunnable() {
    }
}
