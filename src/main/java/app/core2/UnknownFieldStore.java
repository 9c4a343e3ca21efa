package app.core2;

/** The unknown fields of a GeneratedMessage4 message, as the unknown-field set that holds them. */
public final class UnknownFieldStore {
    private static final UnknownFieldStore EMPTY = new UnknownFieldStore(UnknownFieldSet3.getDefaultInstance());
    private final UnknownFieldSet3 fields;

    /**
     * Private, so instances come only from empty(), which always returns the one shared holder.
     */
    private UnknownFieldStore(UnknownFieldSet3 fields) {
        this.fields = fields;
    }

    public static UnknownFieldStore empty() {
        return EMPTY;
    }

    public UnknownFieldSet3 getFields() {
        return fields;
    }
}
