package app.core2;

/**
 * Marker interface with no members; a type opts in by implementing it.
 */
public interface Tagged {
}
