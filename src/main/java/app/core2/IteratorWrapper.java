/*
 * A ValueIterator over the given iterator that adds no behaviour of its own.
 */
package app.core2;

import java.util.Iterator;

public final class IteratorWrapper extends ValueIterator {
    public IteratorWrapper(Iterator dataIterator) {
        super(dataIterator);
    }
}
