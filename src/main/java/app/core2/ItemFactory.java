package app.core2;

public interface ItemFactory<T extends Sized> {

    /**
     * @return the new item
     */
    T createItem(int width);
}
