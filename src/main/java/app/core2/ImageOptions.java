package app.core2;

import java.util.Set;

/** A read-only view of a camera configuration; every read goes to {@link #getConfig()}. */
public interface ImageOptions extends Option {
    /**
     * Every default reads through this; returning this object without overriding them makes every
     * read recurse.
     */
    Option getConfig();

    @Override
    default boolean containsOption(Key<?> key) {
        return getConfig().containsOption(key);
    }

    @Override
    default <T> T retrieveOption(Key<T> key) {
        // Same rule as get: throws IllegalArgumentException when the key is not set.
        return getConfig().retrieveOption(key);
    }

    @Override
    default <T> T retrieveOption(Key<T> key, T defaultValue) {
        return getConfig().retrieveOption(key, defaultValue);
    }

    @Override
    default <T> T retrieveOptionWithPriority(Key<T> key, Priority priority) {
        // Passes the priority through; no priority is chosen here.
        return getConfig().retrieveOptionWithPriority(key, priority);
    }

    @Override
    default Priority getOptionPriority(Key<?> key) {
        return getConfig().getOptionPriority(key);
    }

    @Override
    default Set<Priority> getPriorities(Key<?> key) {
        return getConfig().getPriorities(key);
    }

    @Override
    default Set<Key<?>> listOptions() {
        return getConfig().listOptions();
    }

    /** The option's value; throws IllegalArgumentException when it is not set. */
    default <T> T get(Key<T> key) {
        // Same as getOption; both go through retrieveOption.
        return retrieveOption(key);
    }

    /** The option's value, or the default when it is not set. */
    default <T> T get(Key<T> key, T defaultValue) {
        return retrieveOption(key, defaultValue);
    }

    /** The option's value; throws IllegalArgumentException when it is not set. */
    default <T> T getOption(Key<T> key) {
        return retrieveOption(key);
    }

    /**
     * An alias of containsOption, kept beside the get methods.
     */
    default boolean contains(Key<?> key) {
        return containsOption(key);
    }
}
