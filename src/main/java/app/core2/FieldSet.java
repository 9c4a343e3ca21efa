package app.core2;

/** FieldSet. */
public class FieldSet {
    public FieldSet() {
    }
}
