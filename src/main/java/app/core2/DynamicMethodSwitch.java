package app.core2;

/** DynamicMethodSwitch. */
public class DynamicMethodSwitch {
    public static final int[] indices = {6, 7, 3, 1, 2, 4, 5};

    public DynamicMethodSwitch() {
    }
}
