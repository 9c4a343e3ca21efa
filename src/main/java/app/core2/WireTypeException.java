package app.core2;

/** WireTypeException. */
public class WireTypeException {
    public WireTypeException() {
    }
}
