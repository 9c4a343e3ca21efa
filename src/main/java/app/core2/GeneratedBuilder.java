package app.core2;

/** GeneratedBuilder. */
public class GeneratedBuilder<T, U> {
    public GeneratedBuilder() {
    }
}
