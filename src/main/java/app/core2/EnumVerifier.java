package app.core2;

/**
 * Marker interface with no methods; NoOpMarker.INSTANCE implements it.
 */
public interface EnumVerifier {
}
