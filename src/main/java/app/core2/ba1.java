package app.core2;

/** ba1. */
public class ba1 {
    public ba1() {
    }
}
