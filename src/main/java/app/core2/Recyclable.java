package app.core2;

/** A resource that can be readied before use; each step does nothing unless overridden. */
public interface Recyclable {
    default void prepare() {
    }

    default void initialize() {
    }

    default void prepareForDraw() {
    }
}
