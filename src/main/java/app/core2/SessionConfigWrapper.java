package app.core2;

/** Holds a platform session configuration, which is handed out unchanged by {@link #unwrap()}. */
public final class SessionConfigWrapper {
    private final Object configuration;

    public SessionConfigWrapper(Object configuration) {
        // Stored as given, null included.
        this.configuration = configuration;
    }

    public Object unwrap() {
        return configuration;
    }
}
