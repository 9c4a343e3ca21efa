package app.core2;

/** AbstractModifiableList. */
public class AbstractModifiableList<T> {
    public AbstractModifiableList() {
    }
}
