package app.core2;

/** MethodToInvoke3. */
public class MethodToInvoke3 {
    public static final int[] SWITCH_MAP = {6, 7, 3, 1, 2, 4, 5};

    public MethodToInvoke3() {
    }
}
