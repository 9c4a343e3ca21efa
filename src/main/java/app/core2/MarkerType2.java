package app.core2;

/**
 * Marker interface.
 */
public interface MarkerType2 {
}
