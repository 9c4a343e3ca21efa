package app.core2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A camera configuration that can be changed: each option holds one value per priority. */
public class OptionsBundle implements Option {
    /**
     * LinkedHashMap keeps options in insertion order for listOptions; each key maps to one value
     * per priority.
     */
    private final Map<Key<?>, Map<Priority, Object>> options = new LinkedHashMap<>();

    public static OptionsBundle create() {
        return new OptionsBundle();
    }

    /** A copy of every option of the source, at every priority it is held at. */
    public static OptionsBundle from(Option source) {
        OptionsBundle bundle = new OptionsBundle();
        for (Key<?> key : source.listOptions()) {
            for (Priority priority : source.getPriorities(key)) {
                // putValue skips the clash check; the source holds one value per priority, and
                // each is copied as is.
                bundle.putValue(key, priority, source.retrieveOptionWithPriority(key, priority));
            }
        }
        return bundle;
    }

    /**
     * Holds the value at the given priority. Two different values both REQUIRED clash and throw
     * IllegalArgumentException.
     */
    public <T> void insertOption(Key<T> key, Priority priority, T value) {
        Map<Priority, Object> values = options.get(key);
        if (values != null && !values.isEmpty()) {
            // The strongest is the smallest in enum order, so ALWAYS_OVERRIDE beats REQUIRED,
            // which beats OPTIONAL.
            Priority strongest = Collections.min(values.keySet());
            Object existing = values.get(strongest);
            // A clash needs REQUIRED as the strongest held priority, a new REQUIRED value, and
            // values that differ, with null equal to null. With ALWAYS_OVERRIDE held, a second
            // REQUIRED value just replaces the first.
            if (strongest == Priority.REQUIRED && priority == Priority.REQUIRED
                    && (existing == null ? value != null : !existing.equals(value))) {
                throw new IllegalArgumentException("Option values conflicts: " + key.getId()
                        + ", existing value (" + strongest + ")=" + existing
                        + ", conflicting (" + priority + ")=" + value);
            }
        }
        // A value at the same priority is overwritten; other priorities stay.
        putValue(key, priority, value);
    }

    /** Holds the value at OPTIONAL priority. */
    public <T> void insertOption(Key<T> key, T value) {
        insertOption(key, Priority.OPTIONAL, value);
    }

    public <T> T removeOption(Key<T> key) {
        // Returns the strongest value, or null when the option is absent or stored as null; every
        // priority is removed.
        @SuppressWarnings("unchecked")
        T value = containsOption(key) ? (T) retrieveOption(key) : null;
        options.remove(key);
        return value;
    }

    private void putValue(Key<?> key, Priority priority, Object value) {
        Map<Priority, Object> values = options.get(key);
        if (values == null) {
            // EnumMap iterates in enum order and accepts null values.
            values = new EnumMap<>(Priority.class);
            options.put(key, values);
        }
        values.put(priority, value);
    }

    @Override
    public boolean containsOption(Key<?> key) {
        return options.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOption(Key<T> key) {
        Map<Priority, Object> values = options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key.getId());
        }
        // A held key always has at least one priority: only putValue adds entries, and
        // removeOption drops the whole key.
        return (T) values.get(Collections.min(values.keySet()));
    }

    @Override
    public <T> T retrieveOption(Key<T> key, T defaultValue) {
        return containsOption(key) ? retrieveOption(key) : defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T retrieveOptionWithPriority(Key<T> key, Priority priority) {
        Map<Priority, Object> values = options.get(key);
        if (values == null || !values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key.getId() + " with priority=" + priority);
        }
        return (T) values.get(priority);
    }

    @Override
    public Priority getOptionPriority(Key<?> key) {
        Map<Priority, Object> values = options.get(key);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + key.getId());
        }
        return Collections.min(values.keySet());
    }

    @Override
    public Set<Priority> getPriorities(Key<?> key) {
        Map<Priority, Object> values = options.get(key);
        // An unmodifiable view; priorities added later show through.
        return values == null ? Collections.<Priority>emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set<Key<?>> listOptions() {
        // An unmodifiable view in insertion order; it is live too.
        return Collections.unmodifiableSet(options.keySet());
    }
}
