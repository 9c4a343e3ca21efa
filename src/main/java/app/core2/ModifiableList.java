/*
 * Random-access list that can be copied with a given capacity and frozen.
 */
package app.core2;

import java.util.List;
import java.util.RandomAccess;

public interface ModifiableList<E>
        extends List<E>, RandomAccess {
    ModifiableList<E> mutableCopyWithCapacity(int capacity);

    boolean isModifiable();

    void makeImmutable();
}
