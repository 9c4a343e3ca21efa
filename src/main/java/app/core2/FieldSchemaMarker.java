package app.core2;

/** Marker argument of the list field schemas' constructors. */
public final class FieldSchemaMarker {
    private FieldSchemaMarker() {
    }
}
