package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An array list of a repeated field that can be frozen; it serves each of the list types of the messages. */
public final class ProtoArrayList<E> extends java.util.AbstractList<E>
        implements ProtobufList<E>, ImmutableList2<E>, ProtoList<E>, ImmutableCollectionList<E> {
    /**
     * The shared frozen empty list. Every write on it throws.
     */
    private static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(0), false);
    private final ArrayList<E> items;
    private boolean mutable;

    private ProtoArrayList(ArrayList<E> items, boolean mutable) {
        this.items = items;
        this.mutable = mutable;
    }

    public ProtoArrayList() {
        this(new ArrayList<>(), true);
    }

    /** The shared frozen empty list, typed as whichever list type the field declares. */
    public static <L> L emptyProtobufList() {
        // An unchecked cast: the single instance implements every list type a field may declare.
        return (L) EMPTY;
    }

    public static <L> L emptyList() {
        return (L) EMPTY;
    }

    /** A mutable copy of a list, typed as the field's list type. */
    public static <L> L mutableCopy(Object list) {
        List<?> source = (List<?>) list;
        // The capacity is the larger of 10 and twice the source size, so 8 items give 16 and leave
        // room to add.
        ArrayList<Object> copy = new ArrayList<>(Math.max(10, source.size() * 2));
        copy.addAll(source);
        return (L) new ProtoArrayList<>(copy, true);
    }

    /**
     * Every write checks this first, so writes to a frozen list throw
     * UnsupportedOperationException.
     */
    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        items.add(index, element);
        // Raising modCount lets iterators fail fast after a structural change.
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        ensureMutable();
        return items.addAll(c);
    }

    /**
     * Freezing is one-way: nothing here sets mutable back to true.
     */
    public void freeze() {
        mutable = false;
    }

    public void makeImmutable() {
        mutable = false;
    }

    public boolean isImmutable() {
        return !mutable;
    }

    public boolean isModifiable() {
        return mutable;
    }

    public ProtoArrayList<E> mutableCopyWithCapacity(int capacity) {
        // The copy is always mutable, even from a frozen list, and its capacity is never below the
        // current size.
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new ProtoArrayList<>(copy, true);
    }

    public ProtoArrayList<E> slice(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }

    public ProtoArrayList<E> immutableSublist(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }
}
