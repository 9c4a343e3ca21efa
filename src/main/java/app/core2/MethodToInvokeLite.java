package app.core2;

/** MethodToInvokeLite. */
public class MethodToInvokeLite {
    public static final int[] switchMap = {6, 7, 3, 1, 2, 4, 5};

    public MethodToInvokeLite() {
    }
}
