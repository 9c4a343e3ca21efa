package app.core2;

/** SchemaTag. */
public class SchemaTag {
    public SchemaTag() {
    }
}
