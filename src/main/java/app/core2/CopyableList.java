package app.core2;

/** CopyableList. */
public class CopyableList {
    public CopyableList() {
    }
}
