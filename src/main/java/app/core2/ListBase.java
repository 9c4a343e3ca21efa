package app.core2;

/** Base of the int lists of repeated fields. */
public abstract class ListBase extends MutableListBase<Object> {
}
