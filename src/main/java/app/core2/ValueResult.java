package app.core2;

/** A value handed out by a {@link ValueProvider}. */
public class ValueResult {
    private final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
