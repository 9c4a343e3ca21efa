package app.core2;

/** ValueEncoder. */
public class ValueEncoder<T> {
    public ValueEncoder() {
    }
}
