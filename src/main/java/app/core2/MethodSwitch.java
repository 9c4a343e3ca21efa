package app.core2;

/** MethodSwitch. */
public class MethodSwitch {
    public static final int[] CASES = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] caseMap = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] cases = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    public MethodSwitch() {
    }
}
