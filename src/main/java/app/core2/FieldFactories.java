package app.core2;

/** Hands out the list field handling of the full and the lite runtime. */
public final class FieldFactories {
    /**
     * FULL wraps the proto2 list schema and LITE the proto3 one; each is made once and shared.
     */
    private static final FieldFactory FULL = new FieldFactory(FieldSchema.proto2());
    private static final FieldFactory LITE = new FieldFactory(FieldSchema.proto3());

    private FieldFactories() {
    }

    public static FieldFactory full() {
        return FULL;
    }

    public static FieldFactory lite() {
        return LITE;
    }
}
