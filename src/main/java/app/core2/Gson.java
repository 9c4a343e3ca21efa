package app.core2;

import com.google.gson.TypeAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Finds type adapters: first from the project's own factories (in order), then from the Gson
 * library, which covers primitives, collections, maps and reflective binding of plain classes.
 */
public final class Gson {
    private final com.google.gson.Gson library;
    private final List<RequestFactory2> factories;

    public Gson() {
        // Factory order sets precedence, and an earlier factory wins.
        this(new com.google.gson.Gson(), Arrays.asList(ObjectTypeAdapter.FACTORY, SqlDateTypeAdapter.FACTORY, TimeTypeAdapter.FACTORY));
    }

    public Gson(com.google.gson.Gson library, List<RequestFactory2> factories) {
        this.library = library;
        this.factories = factories;
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        return getDelegateAdapter(null, type);
    }

    /** The adapter from the first factory after skipPast (from the start if skipPast is null or not registered). */
    @SuppressWarnings("unchecked")
    public <T> TypeAdapter<T> getDelegateAdapter(RequestFactory2 skipPast, TypeToken<T> type) {
        // If skipPast is not registered, the lookup starts at the first factory instead of
        // skipping every one.
        boolean skipping = skipPast != null && factories.contains(skipPast);
        for (RequestFactory2 factory : factories) {
            if (skipping) {
                // Skipping continues up to and including skipPast, so the factory after it is the
                // first one asked.
                skipping = factory != skipPast;
                continue;
            }
            // A null adapter moves the search on to the next factory.
            TypeAdapter<T> adapter = factory.create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        // When no factory answers, the library's adapter for the same type is used.
        return (TypeAdapter<T>) library.getAdapter(com.google.gson.reflect.TypeToken.get(type.getType()));
    }

    /** JSON has no NaN or infinities. */
    public static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }

    public String toJson(Object value) {
        return library.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return library.fromJson(json, type);
    }
}
