package app.core2;

/** The one value a callback returns when it has nothing to return. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    /**
     * Private so that INSTANCE stays the only value and can be compared by identity.
     */
    private VoidResult() {
    }
}
