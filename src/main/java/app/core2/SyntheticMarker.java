package app.core2;

/** SyntheticMarker. */
public class SyntheticMarker {
    public static final int[] methodCases = {6, 7, 3, 1, 2, 4, 5};

    public SyntheticMarker() {
    }
}
