/*
 * Presents a CompactHashMap's entries as a Set without copying them. Each operation first asks the
 * map for a delegate Map; when one exists the call goes to the delegate's entry set, otherwise it
 * works on the map's own arrays through CompactHashMap and CompactHashing helpers. clear and size
 * pass straight to the backing map, so the view reflects the map's current contents.
 */
package app.core2;

import android.support.v4.media.session.MediaSessionCompat;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntrySetView extends AbstractSet {
    private final CompactHashMap backingMap;

    @Override
    public Iterator iterator() {
        CompactHashMap backingMap = this.backingMap;
        Map delegate = backingMap.getDelegateMap();
        // Uses the delegate's entry iterator when a delegate exists, else the map's own entry
        // iterator.
        return delegate != null ? delegate.entrySet().iterator() : backingMap.entryIterator();
    }

    public MapEntrySetView(CompactHashMap backingMap) {
        super();
        this.backingMap = backingMap;
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        Map delegate = this.backingMap.getDelegateMap();
        if (delegate != null) {
            return delegate.entrySet().contains(o);
        }
        // Non-entries are never contained and return false.
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // A match needs the key found and the value at that index equal by objectsEqual; a key
            // hit with a different value returns false.
            int index = CompactHashMap.indexOf(this.backingMap, entry.getKey());
            if (index != -1 && MediaSessionCompat.objectsEqual(this.backingMap.values[index], entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean remove(@NullableDecl Object o) {
        Map delegate = this.backingMap.getDelegateMap();
        if (delegate != null) {
            return delegate.entrySet().remove(o);
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            // With the backing arrays not yet allocated the map holds no entries to remove.
            if (this.backingMap.needsAllocArrays()) {
                return false;
            }
            else {
                int hash = CompactHashMap.firstEntryIndex(this.backingMap);
                Object key = entry.getKey();
                Object value = entry.getValue();
                // findEntry matches key and value together; -1 means no such pair exists.
                int targetIndex = CompactHashing.findEntry(key, value, hash, CompactHashMap.metadataTable(this.backingMap), this.backingMap.table, this.backingMap.entries, this.backingMap.values);
                if (targetIndex == -1) {
                    return false;
                } else {
                    // After removing the entry the mod count is raised and compact runs, in that
                    // order.
                    this.backingMap.removeEntry(targetIndex, hash);
                    CompactHashMap.incrementModCount(this.backingMap);
                    this.backingMap.compact();
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }
}
