/*
 * Wraps a non-null list of KeyItem values and rejects null in the constructor with a
 * NullPointerException. getItems returns the stored list itself, and equality, hashing and the
 * string form all derive from that list.
 */
package app.core2;

import androidx.annotation.NonNull;

import app.core.NativeBridge;

import java.util.List;

/**
 * List-backed {@link AbstractKeyList}.
 */
public final class KeyList extends AbstractKeyList {

    @NonNull
    private final List<KeyItem> items;

    public KeyList(@NonNull final List<KeyItem> items) {
        if (items == null) {
            throw new NullPointerException(NativeBridge.___78(27733));
        }
        this.items = items;
    }

    @NonNull
    public List<KeyItem> getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractKeyList) {
            AbstractKeyList that = (AbstractKeyList) o;
            return this.items.equals((((KeyList) that).items));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the list hash into a fixed seed. Example: a list hash of 5 gives 1000003 ^ 5 =
        // 1000006.
        int result = 1;
        result = (result * 1000003);
        result ^= items.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.newBuilder(NativeBridge.___78(27734)).append(items).append(NativeBridge.___78(27735)).toString();
    }
}
