package app.core2;

/** SettingsSwitchMap. */
public class SettingsSwitchMap {
    public static final int[] cases = {6, 7, 3, 1, 2, 4, 5};

    public SettingsSwitchMap() {
    }
}
