package app.core2;

/** NotInitializedException. */
public class NotInitializedException {
    public NotInitializedException() {
    }
}
