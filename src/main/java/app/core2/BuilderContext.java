package app.core2;

/** Marker argument of a constructor; callers pass null. */
public final class BuilderContext {
    /**
     * No instance can ever exist, so the argument is always null.
     */
    private BuilderContext() {
    }
}
