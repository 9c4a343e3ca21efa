package app.core2;

import java.util.Objects;

/** A camera configuration: a set of options, each named by a {@link Key} and held with a priority. */
public interface Option {

    boolean containsOption(Key<?> key);

    /** The option's value; throws IllegalArgumentException when it is not set. */
    <T> T retrieveOption(Key<T> key);

    /** The option's value, or the default when it is not set. */
    <T> T retrieveOption(Key<T> key, T defaultValue);

    /** The option's value held at the given priority; throws IllegalArgumentException when there is none. */
    <T> T retrieveOptionWithPriority(Key<T> key, Priority priority);

    /** The strongest priority the option is held at. */
    Priority getOptionPriority(Key<?> key);

    /** Every priority the option is held at. */
    java.util.Set<Priority> getPriorities(Key<?> key);

    /** The keys of the options that are set. */
    java.util.Set<Key<?>> listOptions();

    /** How strongly an option's value is held when configurations are merged. */
    enum Priority {
        /**
         * Declaration order is strength order: min over these picks ALWAYS_OVERRIDE first, so
         * reordering changes which value wins.
         */
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    /** Is shown the options found by a search; returning false ends the search. */
    interface Handler {
        /**
         * Return true to keep the search going.
         */
        boolean onOptionMatched(Key<?> key);
    }

    /** Names an option and the class of its value. */
    final class Key<T> {
        private final String id;
        private final Class<?> valueClass;
        /** What the option stands for outside the config, such as a CaptureRequest.Key; may be null. */
        private final Object token;

        /**
         * Private; create is the only way to make a key.
         */
        private Key(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }

        /**
         * No token, so getToken returns null.
         */
        public static <T> Key<T> create(String id, Class<?> valueClass) {
            return new Key<>(id, valueClass, null);
        }

        public static <T> Key<T> create(String id, Class<?> valueClass, Object token) {
            return new Key<>(id, valueClass, token);
        }

        public Object getToken() {
            return token;
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash use id alone; keys with the same id but a different value class or
            // token match the same option.
            return o instanceof Key && Objects.equals(id, ((Key<?>) o).id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }

        @Override
        public String toString() {
            return "Key{" + id + "}";
        }
    }
}
