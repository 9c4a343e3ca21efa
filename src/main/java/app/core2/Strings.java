package app.core2;

/** Strings. */
public class Strings {
    public Strings() {
    }
}
