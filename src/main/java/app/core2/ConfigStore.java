package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The configured values of one namespace's flags. Nothing delivers server-side values in this
 * build, so a flag keeps its default unless a value is put here.
 */
public final class ConfigStore {

    private final ConfigNamespace namespace;
    /**
     * Concurrent map, so flags may be read and written from any thread. A null name or value
     * throws NullPointerException.
     */
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public ConfigStore(ConfigNamespace namespace) {
        this.namespace = namespace;
    }

    public ConfigNamespace getNamespace() {
        return namespace;
    }

    /** The configured value of the flag, or null when it has none. */
    public Object getValue(String name) {
        return values.get(name);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }
}
