package app.core2;

/** An indexed set of context elements, each found by its key (the shape of a coroutine context). */
public interface SinkSource {

    /** Folds the elements into one value, starting with initial. */
    <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation);

    /** The element with the key, or null. */
    <E extends Element> E get(Key<E> key);

    /** This context without the element of the key. */
    SinkSource minusKey(Key<?> key);

    /** This context with the other's elements added, the other's winning on equal keys. */
    SinkSource plus(SinkSource context);

    /** Key of an element type. */
    interface Key<E extends Element> {
    }

    /** A context element, itself a context holding only itself. */
    interface Element extends SinkSource {
        /**
         * get and minusKey compare against this key, and get casts on a match, so equal keys must
         * name one element type.
         */
        Key<?> getKey();
    }
}
