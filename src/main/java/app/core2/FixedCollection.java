package app.core2;

import java.util.AbstractCollection;

/** A collection that cannot be changed after it is built. */
public abstract class FixedCollection<E> extends AbstractCollection<E> {
}
