package app.core2;

/** Gives the default configuration of each kind of use case. */
public interface UseCaseFactory {
    /** Makes the use case factory a camera runtime uses. */
    interface Provider {
    }
}
