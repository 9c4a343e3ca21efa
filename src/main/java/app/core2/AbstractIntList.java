package app.core2;

/** AbstractIntList. */
public class AbstractIntList {
    public AbstractIntList() {
    }
}
