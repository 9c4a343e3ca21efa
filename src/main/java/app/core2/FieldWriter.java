package app.core2;

import java.io.IOException;

public interface FieldWriter<T> {
    default void write(Object obj, Object obj2) throws WriteException, IOException {
        encode(obj, obj2);
    }

    /** The same as write; an encoder implements one of the two. */
    default void encode(Object source, Object target) throws WriteException, IOException {
        throw new UnsupportedOperationException();
    }
}
