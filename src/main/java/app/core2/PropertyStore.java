/*
 * Accumulates properties as strings in insertion order behind the object's lock. A later value for
 * an existing key replaces the earlier one, and readers receive a snapshot copy.
 */
package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;

public final
class PropertyStore {
    private Map<String, String> propertiesMap = new LinkedHashMap<>();

    public final void addProperties(Map<String, String> properties) {
        // Values are converted before the lock is taken, and String.valueOf turns a null value
        // into the text "null".
        Map<String, String> stringified = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            stringified.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        synchronized (this) {
            propertiesMap.putAll(stringified);
        }
    }

    public final Map<String, String> getProperties() {
        // Returns a copy taken under the lock used by addProperties.
        synchronized (this) {
            return new LinkedHashMap<>(propertiesMap);
        }
    }
}
