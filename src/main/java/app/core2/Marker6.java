package app.core2;

/** A sink that unknown fields can be written to. */
public interface Marker6 {
}
