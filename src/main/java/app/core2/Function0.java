package app.core2;

/** A function of no arguments, as the app's listeners and actions implement it; invoke returns the result (Unit for actions). */
public interface Function0<R> {
    /**
     * Returns Object rather than R, so callers cast the result themselves.
     */
    Object invoke();
}
