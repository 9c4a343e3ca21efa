package app.core2;

/** AbstractMutableList. */
public class AbstractMutableList<T> {
    public AbstractMutableList() {
    }
}
