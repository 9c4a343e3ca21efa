package app.core2;

/** A builder of a lite-runtime message. */
public interface cc1 {
}
