/*
 * Keeps no state; the constructor accepts a PlaceholderSource but stores nothing from it.
 */
package app.core2;

public final class PlaceholderHolder2 {

    public PlaceholderHolder2(PlaceholderSource placeholdersource) {
        super();
    }
}
