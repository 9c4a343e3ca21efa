package app.core2;

/** Handles the unknown fields of the messages of one kind (lite, descriptor-based or default). */
public final class SchemaStrategy {
    private final String kind;

    /**
     * Package-private, so only this package creates strategies.
     */
    SchemaStrategy(String kind) {
        this.kind = kind;
    }

    public String getKind() {
        return kind;
    }
}
