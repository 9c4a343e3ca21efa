package app.core2;

/**
 * Declares four boolean queries that an implementer answers about its state.
 */
public interface StateQuery {
    boolean isEnabled();
    boolean isSupported();
    boolean isActive();
    boolean isReady();
}
