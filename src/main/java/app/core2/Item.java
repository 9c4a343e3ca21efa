package app.core2;

/** An entry held by an ItemList. */
public interface Item {
}
