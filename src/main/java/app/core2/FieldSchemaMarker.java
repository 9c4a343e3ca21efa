package app.core2;

/** FieldSchemaMarker. */
public class FieldSchemaMarker {
    public FieldSchemaMarker() {
    }
}
