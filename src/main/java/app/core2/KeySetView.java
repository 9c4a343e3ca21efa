/*
 * Presents the keys of an ArrayHolder as a live Set, so each overridden operation reads or changes
 * the holder itself. When the holder exposes a backing Map, iteration and removal go through that
 * map's key set; otherwise they work on the holder's array form. Adding is not overridden, so
 * AbstractSet rejects it.
 */
package app.core2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class KeySetView extends AbstractSet {
    private final ArrayHolder owner;

    @Override
    public final  Iterator iterator () {
        ArrayHolder owner = this.owner;
        Map map = owner.getMap();
        return (map != null? map.keySet().iterator(): new ArrayElementIterator(owner));
    }

    public KeySetView (ArrayHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final  void clear () {
        this.owner.clear();
    }

    @Override
    public final  boolean contains (Object o) {
        return this.owner.containsKey(o);
    }

    /**
     * Array-form removal succeeds only when removeEntry returns something other than the holder's
     * notFound marker.
     */
    @Override
    public final  boolean remove (@NullableDecl Object o) {
        Map map = this.owner.getMap();
        return (map != null? map.keySet().remove(o): (ArrayHolder.removeEntry(this.owner, o) != ArrayHolder.notFound()));
    }

    @Override
    public final  int size () {
        return this.owner.size();
    }
}
