/*
 * Abstract accessor that copies a field, or makes it mutable, given its offset. Two shared
 * instances built at class load are handed out by the static getters.
 */
package app.core2;

public abstract class MemoryAccessor {
    private static final MemoryAccessor safeAccessor = new SafeAccessorImpl(null);
    private static final MemoryAccessor unsafeAccessor = new ListFieldMerger2(null);

    public abstract <L> void copyField(Object target, Object source, long offset);

    public abstract void makeMutable(Object obj, long offset);

    /**
     * The EmptyHolder17 argument is unused; both shared instances pass null.
     */
    public MemoryAccessor(EmptyHolder17 emptyHolder17) {
    }

    public static MemoryAccessor getUnsafeAccessor() {
        return unsafeAccessor;
    }

    public static MemoryAccessor getSafeAccessor() {
        return safeAccessor;
    }
}
