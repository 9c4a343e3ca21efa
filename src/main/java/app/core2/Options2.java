package app.core2;

/** Nano message Options2, a nested part of SyncConfig. */
public final class Options2 extends BaseMessage {
    private static volatile Options2[] emptyArray;

    public Options2() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    /**
     * Zero-length, so one instance holds nothing to change and can serve every caller.
     */
    public static Options2[] emptyArray() {
        if (emptyArray == null) {
            emptyArray = new Options2[0];
        }
        return emptyArray;
    }

    @Override
    public boolean equals(Object other) {
        // With no fields, every Options2 equals every other, and hashCode is the same for all of
        // them to match.
        return other instanceof Options2;
    }

    @Override
    public int hashCode() {
        return Options2.class.getName().hashCode();
    }
}
