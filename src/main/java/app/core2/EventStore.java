package app.core2;

/** EventStore. */
public interface EventStore {
    public static class DatabaseFunction {
    }
}
