package app.core2;

/** FieldInfo. */
public class FieldInfo<T> {
    public FieldInfo() {
    }
}
