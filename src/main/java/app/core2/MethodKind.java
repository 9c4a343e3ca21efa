package app.core2;

/** MethodKind. */
public class MethodKind {
    public static final int[] SWITCH_MAP = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinalMap = {6, 7, 3, 1, 2, 4, 5};

    public MethodKind() {
    }
}
