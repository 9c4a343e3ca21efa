package app.core2;

/** Where a stored event goes: its {@link EventContext}. */
public final class OperationOptions {
    public final EventContext context;

    /**
     * Holds the context as passed; null is not rejected.
     */
    public OperationOptions(EventContext context) {
        this.context = context;
    }
}
