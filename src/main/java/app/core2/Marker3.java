package app.core2;

/**
 * Empty marker interface; it declares no methods.
 */
public interface Marker3 {
}
