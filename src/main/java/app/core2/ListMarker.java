package app.core2;

/** Marks the repeated-field lists of the runtime, which can be frozen and copied. */
public interface ListMarker {
}
