package app.core2;

/** SessionConfigSwitchMap. */
public class SessionConfigSwitchMap {
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};

    public SessionConfigSwitchMap() {
    }
}
