package app.core2;

/**
 * A named configuration flag with a default; {@link #get} gives the store's value converted to the
 * flag's type, or the default when the store has none or it does not convert.
 */
public abstract class ConfigFlag<T> {

    private final ConfigStore store;
    private final String name;
    private final T defaultValue;

    protected ConfigFlag(ConfigStore store, String name, T defaultValue, boolean cached, Object source) {
        this.store = store;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The stored value as T, or null when it can't be converted. */
    public abstract T convert(Object value);

    public final T get() {
        // Read from the store on every call, so a later putValue shows at once.
        Object raw = store.getValue(name);
        if (raw == null) {
            return defaultValue;
        }
        T value = convert(raw);
        // A value that convert rejects falls back to the default, as does a missing one.
        return value == null ? defaultValue : value;
    }

    /** Namespace and name of the flag, for messages. */
    public final String getDescription() {
        // For example, namespace "ui" and flag "dark" give "ui/dark".
        return store.getNamespace().getName() + '/' + name;
    }

    /**
     * All five Boolean factories build the same converter and behave identically.
     */
    public static ConfigFlag<Boolean> createBoolean(ConfigStore store, String name, boolean defaultValue) {
        return new BooleanConverter(store, name, defaultValue);
    }

    public static ConfigFlag<Boolean> define(ConfigStore store, String name, boolean defaultValue) {
        return new BooleanConverter(store, name, defaultValue);
    }

    public static ConfigFlag<Boolean> create(ConfigStore store, String name, boolean defaultValue) {
        return new BooleanConverter(store, name, defaultValue);
    }

    public static ConfigFlag<Boolean> ofBoolean(ConfigStore store, String name, boolean defaultValue) {
        return new BooleanConverter(store, name, defaultValue);
    }

    public static ConfigFlag<Boolean> defineBoolean(ConfigStore store, String name, boolean defaultValue) {
        return new BooleanConverter(store, name, defaultValue);
    }

    /**
     * The three Long factories are likewise identical.
     */
    @SuppressWarnings("unchecked")
    public static ConfigFlag<Long> createLong(ConfigStore store, String name, long defaultValue) {
        return new LongConverter(store, name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static ConfigFlag<Long> ofLong(ConfigStore store, String name, long defaultValue) {
        return new LongConverter(store, name, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static ConfigFlag<Long> defineLong(ConfigStore store, String name, long defaultValue) {
        return new LongConverter(store, name, defaultValue);
    }

    /** A flag whose value is a Boolean, or a String "true"/"false" (any case). */
    private static final class BooleanConverter extends ConfigFlag<Boolean> {

        BooleanConverter(ConfigStore store, String name, Boolean defaultValue) {
            super(store, name, defaultValue, true, null);
        }

        @Override
        public Boolean convert(Object value) {
            // A Boolean is returned as is. Strings match "true" or "false" ignoring case, so
            // "TRUE" gives true.
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            if (value instanceof String) {
                if (((String) value).equalsIgnoreCase(Boolean.TRUE.toString())) {
                    return Boolean.TRUE;
                }
                if (((String) value).equalsIgnoreCase(Boolean.FALSE.toString())) {
                    return Boolean.FALSE;
                }
            }
            // Any other type or text, such as the number 1 or "yes", gives null and so the flag's
            // default.
            return null;
        }
    }
}
