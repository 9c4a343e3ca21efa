package app.core2;

import java.util.Collection;

/** The live collection of one key's values in a {@link MapBackedMultimap}. */
public class WrappedCollection2 extends WrappedCollection<Object> {
    /**
     * Shadows the parent's ancestor field with the narrower type; both fields hold the same
     * object.
     */
    public final WrappedCollection2 ancestor;

    public WrappedCollection2(MapBackedMultimap owner, Object key, Collection delegate, WrappedCollection2 ancestor) {
        super(owner, key, delegate, ancestor);
        this.ancestor = ancestor;
    }
}
