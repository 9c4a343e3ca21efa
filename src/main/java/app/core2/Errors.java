package app.core2;

/** Builds the exceptions for malformed unknown fields. */
public final class Errors {
    private Errors() {
    }

    /**
     * This returns the exception rather than throwing it, so callers write throw
     * Errors.invalidWireType().
     */
    public static WireTypeException invalidWireType() {
        return new WireTypeException("Protocol message tag had invalid wire type.");
    }
}
