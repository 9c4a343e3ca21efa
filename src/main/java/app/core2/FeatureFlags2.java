/*
 * Exposes four boolean settings through FlagSet. The static initializer builds one config store
 * under a resolved namespace and binds each flag to its own resolved key. Each getter reads its
 * flag's current value on every call.
 */
package app.core2;

import app.core.NativeBridge;

/**
 * Boolean feature flags read from a shared config store.
 */
public final class FeatureFlags2 implements FlagSet {
    private static final ConfigFlag<Boolean> flagOne;
    private static final ConfigFlag<Boolean> flagTwo;
    private static final ConfigFlag<Boolean> flagThree;
    private static final ConfigFlag<Boolean> flagFour;

        static {
        // One store is shared by all five registrations, so every key is looked up in the same
        // namespace.
        ConfigStore store =
            new ConfigStore(ConfigNamespace.named(NativeBridge.getString(20647)));

        // The third argument is true for flagOne and flagTwo and false for flagThree and flagFour.
        flagOne = ConfigFlag.ofBoolean(
            store,
            NativeBridge.getString(20648), true);
        flagTwo = ConfigFlag.ofBoolean(
            store,
            NativeBridge.getString(20649), true);
        flagThree = ConfigFlag.ofBoolean(
            store,
            NativeBridge.getString(20650), false);
        flagFour = ConfigFlag.ofBoolean(
            store,
            NativeBridge.getString(20651), false);

        // Registered but never read
        ConfigFlag.ofLong(
            store,
            NativeBridge.getString(20652), 0L);
    }

    @Override
    public final boolean isFlagOne() {
        // get() yields a boxed Boolean; if it returned null, unboxing would throw
        // NullPointerException.
        return flagOne.get().booleanValue();
    }

    @Override
    public final boolean isFlagTwo() {
        return flagTwo.get().booleanValue();
    }

    @Override
    public final boolean isFlagThree() {
        return flagThree.get().booleanValue();
    }

    @Override
    public final boolean isFlagFour() {
        return flagFour.get().booleanValue();
    }
}
