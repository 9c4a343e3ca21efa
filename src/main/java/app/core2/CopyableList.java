package app.core2;

import java.util.List;

/** A repeated field's list that can be frozen and copied with more room. */
public interface CopyableList extends List<Object> {
    /**
     * Returns a copy of this list with room for the given capacity.
     */
    CopyableList slice(int capacity);

    boolean isModifiable();

    void makeImmutable();
}
