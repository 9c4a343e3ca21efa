package app.core2;

/** Receives the events of type T that it is subscribed to. */
public interface Subscriber<T> {
    /**
     * The event arrives as a PlaceholderFormatter, whatever T is.
     */
    void handle(PlaceholderFormatter event);
}
