package app.core2;

/** A camera that a camera filter can keep or drop. */
public interface z6 {
}
