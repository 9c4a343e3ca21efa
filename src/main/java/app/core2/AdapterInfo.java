package app.core2;

/** What a type adapter registry hands out for a class it adapts. */
public interface AdapterInfo {
}
