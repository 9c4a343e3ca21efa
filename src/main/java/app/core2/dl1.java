package app.core2;

/** dl1. */
public class dl1 {
    public static final int[] a = {6, 7, 3, 1, 2, 4, 5};

    public dl1() {
    }
}
