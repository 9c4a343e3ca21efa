package app.core2;

/** SchemaStrategy. */
public class SchemaStrategy {
    public SchemaStrategy() {
    }
}
