package app.core2;

/** ListBase. */
public class ListBase {
    public ListBase() {
    }
}
