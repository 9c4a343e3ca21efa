package app.core2;

/** Handles the unknown fields of the messages of one syntax. */
public final class ProtoFactory {
    private final String syntax;

    /**
     * Package-private, so only code in this package, such as ProtoFactories, creates instances.
     */
    ProtoFactory(String syntax) {
        this.syntax = syntax;
    }

    public String getSyntax() {
        return syntax;
    }
}
