package app.core2;

/** ValueWriteException. */
public class ValueWriteException {
    public ValueWriteException() {
    }
}
