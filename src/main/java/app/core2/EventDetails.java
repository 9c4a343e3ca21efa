package app.core2;

/** The details of the client that logged events, with the kind of client. */
public final class EventDetails extends EventInfo {
    public EventDetails(Type type, Object details) {
        // This adds nothing to EventInfo; the type and details are stored there.
        super(type, details);
    }
}
