package app.core2;

import java.util.Map;

/** Base map entry: equality, hash code and text follow the Map.Entry contract. */
public abstract class AbstractEntry implements Map.Entry {
    @Override
    public Object setValue(Object value) {
        // Entries are read-only.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) o;
        Object key = getKey();
        Object value = getValue();
        // A null key or value equals only null; any Map.Entry can match, so these compare equal to
        // entries of other maps.
        return (key == null ? that.getKey() == null : key.equals(that.getKey()))
                && (value == null ? that.getValue() == null : value.equals(that.getValue()));
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        // Key hash XOR value hash, as Map.Entry.hashCode defines, so hashes agree with other maps'
        // entries.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
