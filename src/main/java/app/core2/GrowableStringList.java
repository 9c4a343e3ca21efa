package app.core2;

import java.util.ArrayList;

/** A growable list of the strings of a repeated string field. */
public final class GrowableStringList extends ArrayList<Object> {
    /**
     * The capacity is only a sizing hint; the list starts empty.
     */
    public GrowableStringList(int capacity) {
        super(capacity);
    }
}
