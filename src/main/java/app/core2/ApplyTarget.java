package app.core2;

/** Receives what an {@link Applicable} applies. */
public interface ApplyTarget {
}
