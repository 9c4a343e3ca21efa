package app.core2;

/** Starts a message builder. */
public final class DescriptionBuilder {
    private DescriptionBuilder() {
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
