package app.core2;

/** ProtoSwitchMap. */
public class ProtoSwitchMap {
    public static final int[] methodIndex = {6, 7, 3, 1, 2, 4, 5};

    public ProtoSwitchMap() {
    }
}
