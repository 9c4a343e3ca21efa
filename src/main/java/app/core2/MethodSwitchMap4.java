package app.core2;

/** MethodSwitchMap4. */
public class MethodSwitchMap4 {
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    public MethodSwitchMap4() {
    }
}
