package app.core2;

/** Marks a list that stores primitive values unboxed. */
public interface PrimitiveMarker {
}
