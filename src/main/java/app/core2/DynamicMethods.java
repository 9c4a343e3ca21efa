package app.core2;

/** DynamicMethods. */
public class DynamicMethods {
    public static final int[] ORDINALS = {6, 7, 3, 1, 2, 4, 5};

    public DynamicMethods() {
    }
}
