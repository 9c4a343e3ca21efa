package app.core2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A JSON object: named members kept in insertion order. */
public final class JsonObject extends JsonElement {
    /**
     * Insertion order is kept; replacing an existing name leaves it in its first position.
     */
    private final Map<String, JsonElement> members = new LinkedHashMap<>();

    /** Adds or replaces a member; null is stored as the JSON null. */
    public void add(String name, JsonElement value) {
        // A member that is present therefore never maps to Java null; get returns null only for an
        // absent name.
        members.put(name, value == null ? DefaultSentinel.INSTANCE : value);
    }

    public JsonElement get(String name) {
        return members.get(name);
    }

    public boolean has(String name) {
        return members.containsKey(name);
    }

    /**
     * Returns null when the name is absent.
     */
    public JsonElement remove(String name) {
        return members.remove(name);
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return members.entrySet();
    }

    public int size() {
        return members.size();
    }

    @Override
    public boolean equals(Object o) {
        // Map equality ignores order, so objects with the same members in a different order are
        // equal.
        return o == this || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }
}
