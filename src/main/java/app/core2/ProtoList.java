package app.core2;

import java.util.List;

/** A repeated field's list that can be frozen. */
public interface ProtoList<E> extends List<E> {
    boolean isModifiable();

    void makeImmutable();

    ProtoList<E> mutableCopyWithCapacity(int capacity);
}
