package app.core2;

/** Schema. */
public class Schema<T> {
    public Schema() {
    }
}
