/*
 * Holds an Item array and returns that same array reference from getItems.
 */
package app.core2;

public final class ItemList implements ItemsHolder {

  private final Item[] items;

  public ItemList(Item[] items) {
    this.items = items;
  }

  public Item[] getItems() {
    return items;
  }
}
