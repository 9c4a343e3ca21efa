package app.core2;

/** Extras. */
public class Extras {
    public Extras() {
    }
}
