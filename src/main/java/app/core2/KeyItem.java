package app.core2;

/** One key of a {@link KeyList}: a name and a value. */
public final class KeyItem {
    private final String key;
    private final String value;

    public KeyItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyItem)) {
            return false;
        }
        KeyItem that = (KeyItem) o;
        // Objects.equals lets either part be null; two items with null key and value are equal.
        return java.util.Objects.equals(key, that.key) && java.util.Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // Nulls print as "null", e.g. key "a" with a null value gives "a=null".
        return key + "=" + value;
    }
}
