package app.core2;

/** MethodSwitchMap. */
public class MethodSwitchMap {
    public static final int[] CASES = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] INDEX = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] VALUES = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    public MethodSwitchMap() {
    }
}
