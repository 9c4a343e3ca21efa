package app.core2;

/** The small sorted map made for extension fields, keyed by field descriptor. */
public class SmallSortedMapBuilder<T extends Descriptor<T>> extends SmallSortedMap<T, Object> {
    public SmallSortedMapBuilder(int maxSize) {
        // The map gets the given maximum size and a null second argument.
        super(maxSize, null);
    }
}
