package app.core2;

/** EmptyClassRegistry. */
public class EmptyClassRegistry {
    public EmptyClassRegistry() {
    }
}
