package app.core2;

import java.util.List;

/** A repeated int field's list. */
public interface IntList extends CopyableList {
    /**
     * An unboxed read; the index must be in 0 to size-1.
     */
    int getInt(int index);

    IntList withCapacity(int capacity);
}
