/*
 * ArrayList with an extra write-once value slot; set stores a value only while the slot is still
 * null.
 */
package app.core2;

import java.util.ArrayList;

public class SingleValueList<T> extends ArrayList<T> {
    private Object value;

    public synchronized <V> V get() {
        return (V) value;
    }

    public synchronized <V> void set(V val) {
        if (value == null)
            value = val;
    }
}
