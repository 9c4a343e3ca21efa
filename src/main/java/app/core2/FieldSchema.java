package app.core2;

/** FieldSchema. */
public class FieldSchema {
    public FieldSchema() {
    }
}
