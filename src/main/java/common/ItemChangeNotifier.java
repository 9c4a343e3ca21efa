package common;

/** Told when an item is inserted into or removed from a list at a position, e.g. to animate a list view. */
public interface ItemChangeNotifier {
    void notifyInserted(int position);

    /**
     * position is the index the removed item had.
     */
    void notifyRemoved(int position);
}
