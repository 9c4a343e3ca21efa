package app.core2;

/** Thrown when a field arrives with a wire type that is not valid for it. */
public class WireTypeException extends ProtoException {
    public WireTypeException(String message) {
        super(message);
    }
}
