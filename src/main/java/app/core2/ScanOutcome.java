package app.core2;

/** The outcome of one scan, handed to a {@link ResultListener3}. */
public final class ScanOutcome {
    private final Object result;

    /**
     * Any object is accepted, null included; nothing checks it.
     */
    public ScanOutcome(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
