package common;

/** A function from one value to another. */
public interface Transform<P, R> {
    /**
     * Whether a null value is accepted is up to each implementation.
     */
    R apply(P value);
}
