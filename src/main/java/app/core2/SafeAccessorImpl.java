package app.core2;

/** SafeAccessorImpl. */
public class SafeAccessorImpl {
    public SafeAccessorImpl() {
    }
}
