package app.core2;

/** UnsafeAction. */
public class UnsafeAction {
    public UnsafeAction() {
    }
}
