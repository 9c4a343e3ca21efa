package app.core2;

/** MethodIndexMap. */
public class MethodIndexMap {
    public static final int[] indices = {6, 7, 3, 1, 2, 4, 5};

    public MethodIndexMap() {
    }
}
