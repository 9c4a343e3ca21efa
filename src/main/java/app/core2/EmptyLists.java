package app.core2;

/** Hands out the empty lists of repeated message fields. */
public final class EmptyLists {
    private EmptyLists() {
    }

    public static <L> L emptyList() {
        // L is taken from the call site unchecked, so a wrong type fails where the result is used.
        return ProtoArrayList.emptyList();
    }
}
