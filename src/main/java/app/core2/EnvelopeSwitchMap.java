package app.core2;

/** EnvelopeSwitchMap. */
public class EnvelopeSwitchMap {
    public static final int[] CASES = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] MAP = {6, 7, 3, 1, 2, 4, 5};

    public EnvelopeSwitchMap() {
    }
}
