package app.core2;

import android.content.SharedPreferences;

/**
 * A named setting with a default. Subclasses read the stored value (readValue or readFrom) and
 * parse a value given as text (parseValue or decodeValue).
 */
public abstract class Preference {
    protected final PreferenceStore store;
    public final String name;
    protected final String key;
    protected final Object defaultValue;

    protected Preference(PreferenceStore store, String name, Object defaultValue, Object unused) {
        this.store = store;
        this.name = name;
        String prefix = PreferenceStore.getLabel(store);
        // A store label is prepended to the name, so label "a_" and name "x" give key "a_x".
        // Without a label the key is the name.
        this.key = prefix != null ? prefix + name : name;
        this.defaultValue = defaultValue;
    }

    public Object readValue(SharedPreferences preferences) {
        // Subclasses override readValue or readFrom. The base returns null, which get turns into
        // the default.
        return readFrom(preferences);
    }

    public Object readFrom(SharedPreferences preferences) {
        return null;
    }

    public Object parseValue(String text) {
        return decodeValue(text);
    }

    public Object decodeValue(String text) {
        return null;
    }

    /** The stored value, or the default when none is stored or it cannot be read. */
    public Object get(SharedPreferences preferences) {
        Object value = readValue(preferences);
        // A stored null and a missing value both yield the default.
        return value != null ? value : this.defaultValue;
    }
}
