package app.core2;

/** FieldKind. */
public class FieldKind {
    public static final int[] ORDINAL_MAP = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] ordinalMap = {6, 7, 3, 1, 2, 4, 5};

    public static final int[] switchMap = {6, 7, 3, 1, 2, 4, 5};

    public FieldKind() {
    }
}
