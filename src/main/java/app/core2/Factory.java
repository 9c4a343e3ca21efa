package app.core2;

import com.google.gson.internal.ObjectConstructor;

/**
 * Makes objects of one type. Implementations override one of create, construct, newInstance or
 * get; each of the others hands on to the next, around the circle, until it reaches that one.
 */
public interface Factory<T> extends ObjectConstructor<T> {
    /**
     * An implementation that overrides none of the four methods calls around the circle until the
     * stack overflows.
     */
    default T create() {
        return newInstance();
    }

    default T newInstance() {
        return get();
    }

    default T get() {
        return construct();
    }

    @Override
    default T construct() {
        return create();
    }
}
