package app.core2;

/** Converts a field's value for JSON; bound fields hold one. */
public interface ValueConverter {
}
