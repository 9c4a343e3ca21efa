package app.core2;

/** Marker for the stateless singleton factories. */
public interface ObjectFactory {
}
