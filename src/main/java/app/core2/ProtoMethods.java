package app.core2;

/** ProtoMethods. */
public class ProtoMethods {
    public static final int[] SWITCH_MAP = {6, 7, 3, 1, 2, 4, 5};

    public ProtoMethods() {
    }
}
