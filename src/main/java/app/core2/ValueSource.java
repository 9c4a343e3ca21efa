package app.core2;

/** Loads a value on first use. */
public interface ValueSource {
    Object load();
}
