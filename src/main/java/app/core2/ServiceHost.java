package app.core2;

/** Loads the service implementations of the runtime; its name labels the loader's log. */
public final class ServiceHost {
    private ServiceHost() {
    }
}
