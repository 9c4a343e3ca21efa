package app.core2;

/** An immutable set whose elements are also available as a list (made once, on first use). */
public abstract class ArrayBackedSet<E> extends ImmutableSetBase<E> {
    private transient FixedList<E> asList;

    public FixedList<E> asList() {
        FixedList<E> result = asList;
        // Built on the first call and cached; transient, so it is rebuilt after deserialization.
        return result == null ? asList = createAsList() : result;
    }

    public abstract FixedList<E> createAsList();

    public abstract ReadOnlyIterator<E> listIterator();
}
