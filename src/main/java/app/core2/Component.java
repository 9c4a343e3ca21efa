package app.core2;

/** Marker of the types that a {@link ProviderRegistry} provides. */
public interface Component {
}
