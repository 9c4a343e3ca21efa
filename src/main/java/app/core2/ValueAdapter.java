package app.core2;

/** Reads and writes a field's value; bound fields hold one. */
public interface ValueAdapter {
}
