package app.core2;

/**
 * Merges and freezes the repeated fields of messages, addressed by field offset. Subclasses implement
 * one spelling of each operation: clear or makeImmutable, and mergeList or mergeListField.
 */
public abstract class FieldSchema {
    private static final FieldSchema FULL = new ListFieldSchema(null);
    private static final FieldSchema LITE = new ListMerger(null);

    /**
     * The marker is not used.
     */
    public FieldSchema(Object marker) {
    }

    /** The schema of the full runtime's lists. */
    public static FieldSchema proto2() {
        return FULL;
    }

    /** The schema of the lite runtime's lists. */
    public static FieldSchema proto3() {
        return LITE;
    }

    /**
     * Hands on to clear, so a subclass that overrides only clear handles both.
     */
    public void makeImmutable(Object message, long offset) {
        clear(message, offset);
    }

    public void clear(Object message, long offset) {
        // A subclass that overrides neither clear nor makeImmutable throws from both.
        throw new UnsupportedOperationException();
    }

    public <E> void mergeListField(Object target, Object source, long offset) {
        // Hands on to mergeList, so a subclass that overrides only mergeList handles both.
        mergeList(target, source, offset);
    }

    public <E> void mergeList(Object target, Object source, long offset) {
        throw new UnsupportedOperationException();
    }
}
