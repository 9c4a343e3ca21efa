package app.core2;

/** Holds a fixed array of items. */
public interface ItemsHolder {
    Item[] getItems();
}
