package app.core2;

/** The default operations of a single {@link SinkSource.Element}, and the empty and combined contexts they build. */
public final class SinkSources {

    /** The context without elements. */
    public static final SinkSource EMPTY = new Empty();

    private SinkSources() {
    }

    /** Folds a single element: the operation applied once to initial and the element. */
    public static <R> R fold(SinkSource.Element element, R initial,
            BinaryFunction<? super R, ? super SinkSource.Element, ? extends R> operation) {
        // A single element is visited exactly once, with no further folding.
        return operation.apply(initial, element);
    }

    /** The element itself when its key is the one asked for, otherwise null. */
    @SuppressWarnings("unchecked")
    public static <E extends SinkSource.Element> E get(SinkSource.Element element, SinkSource.Key<E> key) {
        // Keys are compared with equals; the cast relies on each key belonging to one element
        // type.
        return element.getKey().equals(key) ? (E) element : null;
    }

    /** The empty context when the element has the key, otherwise the element. */
    public static SinkSource minusKey(SinkSource.Element element, SinkSource.Key<?> key) {
        // Removing the element's own key leaves nothing, so the shared empty context is returned.
        return element.getKey().equals(key) ? EMPTY : element;
    }

    /** The context with each element of the other added, an added element replacing one of equal key. */
    public static SinkSource plus(SinkSource self, SinkSource context) {
        // Adding the empty context returns this context itself, without folding.
        if (context == EMPTY) {
            return self;
        }
        // Each incoming element first removes any element of equal key and is then appended last,
        // so a replaced element moves to the end: (A, B) plus A' gives (B, A').
        return context.fold(self, (SinkSource acc, SinkSource.Element element) -> {
            SinkSource rest = acc.minusKey(element.getKey());
            // A lone element stands for itself instead of being wrapped with the empty context.
            return rest == EMPTY ? element : new Combined(rest, element);
        });
    }

    private static final class Empty implements SinkSource {
        @Override
        public <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
            return initial;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return null;
        }

        @Override
        public SinkSource minusKey(Key<?> key) {
            return this;
        }

        @Override
        public SinkSource plus(SinkSource context) {
            // Empty plus anything is that other context itself.
            return context;
        }
    }

    /** A context of the elements of left followed by element. */
    private static final class Combined implements SinkSource {
        private final SinkSource left;
        private final Element element;

        Combined(SinkSource left, Element element) {
            this.left = left;
            this.element = element;
        }

        @Override
        public <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
            // Left is folded first, so elements are visited in the order they were added.
            return operation.apply(left.fold(initial, operation), element);
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            // The newest element is checked first; left is searched only when it does not match.
            E found = element.get(key);
            return found != null ? found : left.get(key);
        }

        @Override
        public SinkSource minusKey(Key<?> key) {
            // Keys are unique along a chain, so once the newest element matches, left needs no
            // search.
            if (element.get(key) != null) {
                return left;
            }
            SinkSource rest = left.minusKey(key);
            // Returning the same object when the key is absent lets this identity test work one
            // level up as well.
            if (rest == left) {
                return this;
            }
            // If only this element remains, it is returned bare rather than paired with the empty
            // context.
            return rest == EMPTY ? element : new Combined(rest, element);
        }

        @Override
        public SinkSource plus(SinkSource context) {
            return SinkSources.plus(this, context);
        }
    }
}
