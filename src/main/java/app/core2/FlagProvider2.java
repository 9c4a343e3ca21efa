/*
 * Exposes one shared Checkable2 through a cached provider and reports whether it is ready.
 */
package app.core2;

public final class FlagProvider2 implements Supplier {
    private static FlagProvider2 INSTANCE = new FlagProvider2();
    /**
     * DoubleCheck caches the first result, so each get returns the same object.
     */
    private final Supplier<Checkable2> provider = DoubleCheck.provider(new InstanceFactory<>(new Checkable2Factory()));

    public static boolean isFlagEnabled() {
        return ((Checkable2) INSTANCE.get()).isReady();
    }

    @Override
    public final Object get() {
        return (Checkable2) this.provider.get();
    }
}
