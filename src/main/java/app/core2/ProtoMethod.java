package app.core2;

/** ProtoMethod. */
public class ProtoMethod {
    public static final int[] switchMap = {6, 7, 3, 1, 2, 4, 5};

    public ProtoMethod() {
    }
}
