package app.core2;

/** ConfigProto2SwitchMap. */
public class ConfigProto2SwitchMap {
    public static final int[] methodCases = {6, 7, 3, 1, 2, 4, 5};

    public ConfigProto2SwitchMap() {
    }
}
