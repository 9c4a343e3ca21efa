/*
 * Exposes one key of a CompactMap as a Map.Entry whose value is read and written through the
 * table. When the table reports a delegate map, each access goes to that map by key; otherwise the
 * entry uses a cached slot index into keyArray and valueArray and rechecks it before each use,
 * because the table may have moved or removed the key since.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class CompactMapEntry extends AbstractEntry {
    private final CompactMap table;
    @NullableDecl
    private final Object key;
    private int index;

    public CompactMapEntry(CompactMap table, int i) {
        this.table = table;
        this.key = table.keyArray[i];
        this.index = i;
    }

    // Looks the key up again when the cached index no longer points at it.
    private final void updateIndex() {
        int i = this.index;
        // The size check runs before keyArray is read, so a slot past the live entries is never
        // trusted; -1 means the last lookup did not find the key.
        if (i == -1 || i >= this.table.size() || !MediaSessionCompat.objectsEqual(this.key, this.table.keyArray[this.index])) {
            this.index = CompactMap.indexOf(this.table, this.key);
        }
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        Map l = this.table.delegateMap();
        if (l != null) {
            return l.get(this.key);
        }
        updateIndex();
        int i = this.index;
        return i == -1 ? null : this.table.valueArray[i];
    }

    @Override
    public final Object setValue(Object obj) {
        Map l = this.table.delegateMap();
        if (l != null) {
            return l.put(this.key, obj);
        }
        updateIndex();
        int i = this.index;
        // The key has left the table, so it is put back with the new value and null is reported as
        // the old value.
        if (i == -1) {
            this.table.put(this.key, obj);
            return null;
        }
        Object obj2 = this.table.valueArray[i];
        this.table.valueArray[this.index] = obj;
        return obj2;
    }
}
