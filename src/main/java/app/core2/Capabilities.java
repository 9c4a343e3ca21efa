package app.core2;

/** Capabilities. */
public class Capabilities {
    public Capabilities() {
    }
}
