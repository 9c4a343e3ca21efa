package app.core2;

/** SchemaInfo. */
public class SchemaInfo {
    public SchemaInfo() {
    }
}
