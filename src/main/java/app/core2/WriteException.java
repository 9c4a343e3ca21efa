package app.core2;

/** WriteException. */
public class WriteException {
    public WriteException() {
    }
}
