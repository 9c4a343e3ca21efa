package app.core2;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** The extension fields of an extendable message, keyed by descriptor, which can be frozen. */
public final class ExtensionSet<T> implements Cloneable {
    /**
     * Shared and frozen from the start, so setField on it always throws.
     */
    private static final ExtensionSet EMPTY = new ExtensionSet(true);
    /**
     * Keys order by field number, so iteration follows number order; two keys with the same number
     * count as one key, and a null key throws.
     */
    private Map<Object, Object> fields = new TreeMap<>((a, b) -> Integer.compare(numberOf(a), numberOf(b)));
    private boolean immutable;

    private ExtensionSet(boolean immutable) {
        this.immutable = immutable;
    }

    public ExtensionSet() {
        this(false);
    }

    public static <T> ExtensionSet<T> empty() {
        return EMPTY;
    }

    private static int numberOf(Object descriptor) {
        if (descriptor instanceof GeneratedMessage3.Extension) {
            return ((GeneratedMessage3.Extension) descriptor).getNumber();
        }
        // Descriptors of other types order by hash code.
        return descriptor.hashCode();
    }

    public void makeImmutable() {
        immutable = true;
    }

    public boolean isImmutable() {
        return immutable;
    }

    public Object getField(T descriptor) {
        return fields.get(descriptor);
    }

    public void setField(T descriptor, Object value) {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
        fields.put(descriptor, value);
    }

    public Iterator<Map.Entry<Object, Object>> iterator() {
        return fields.entrySet().iterator();
    }

    @Override
    public ExtensionSet<T> clone() {
        // The copy is mutable even when this set is frozen; it holds the same value objects as
        // this set.
        ExtensionSet<T> copy = new ExtensionSet<>(false);
        copy.fields.putAll(fields);
        return copy;
    }
}
