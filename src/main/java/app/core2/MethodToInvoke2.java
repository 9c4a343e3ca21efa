package app.core2;

/** MethodToInvoke2. */
public class MethodToInvoke2 {
    public static final int[] SWITCH_MAP = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    public MethodToInvoke2() {
    }
}
