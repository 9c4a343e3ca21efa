package app.core2;

/** The kind of client that logged events and its details. */
public class EventInfo {
    /** The kinds of client. */
    public enum Type {
        UNKNOWN,
        ANDROID_FIREBASE
    }

    private final Type type;
    private final Object details;

    /**
     * Neither argument is checked, so type and details may be null.
     */
    public EventInfo(Type type, Object details) {
        this.type = type;
        this.details = details;
    }

    public Type getType() {
        return type;
    }

    public Object getDetails() {
        return details;
    }
}
