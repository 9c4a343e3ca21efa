package app.core2;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/** The toArray of collections, built from their size and iterator only (so a collection's own toArray can use it). */
public final class CollectionArrays {
    private CollectionArrays() {
    }

    public static Object[] toArray(Collection<?> collection) {
        Object[] result = new Object[collection.size()];
        fill(collection, result);
        return result;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        // A large enough array is reused; otherwise a new one of the same component type is made,
        // so passing a String[] always yields a String[].
        T[] result = array.length >= size ? array
                : (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        fill(collection, result);
        // As in Collection.toArray, the slot just after the last element is nulled to mark the
        // end. Later slots keep their contents.
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    private static void fill(Collection<?> collection, Object[] target) {
        Iterator<?> iterator = collection.iterator();
        // Bounded by both, so a collection that grows while being copied can't overrun the array.
        for (int i = 0; i < target.length && iterator.hasNext(); i++) {
            target[i] = iterator.next();
        }
    }
}
