package app.core2;

/** StatusSwitchMap. */
public class StatusSwitchMap {
    public static final int[] MAP = {6, 7, 3, 1, 2, 4, 5};

    public StatusSwitchMap() {
    }
}
