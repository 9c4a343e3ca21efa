/*
 * Provides one shared Availability2, built from an AvailabilityProvider wrapped in
 * SingletonSupplier and Suppliers.memoize; isEnabled reports its isReady value through the static
 * instance.
 */
package app.core2;

public final class PlatformFlags implements Supplier<Availability2> {

    private static PlatformFlags instance = new PlatformFlags();

    private final Supplier<Availability2> supplier =
            Suppliers.memoize(
                    new SingletonSupplier<Availability2>(
                            new AvailabilityProvider()
                    )
            );

    public PlatformFlags() {
    }

    public static boolean isEnabled() {
        return instance.get().isReady();
    }

    @Override
    public final Availability2 get() {
        return supplier.get();
    }
}
