package app.core2;

/** MapField. */
public class MapField<T, U> {
    public MapField() {
    }
}
