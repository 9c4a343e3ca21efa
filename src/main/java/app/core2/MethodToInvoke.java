package app.core2;

/** MethodToInvoke. */
public class MethodToInvoke {
    public static final int[] SWITCH_MAP = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] methodIds = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinalMap = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] switchMap = {6, 7, 3, 1, 2, 4, 5};

    public MethodToInvoke() {
    }
}
