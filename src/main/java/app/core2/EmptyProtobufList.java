package app.core2;

/** Hands out the empty lists of repeated message fields. */
public final class EmptyProtobufList {
    private EmptyProtobufList() {
    }

    public static <L> L emptyProtobufList() {
        // L is taken from the call site unchecked, so a wrong type fails where the result is used.
        return ProtoArrayList.emptyProtobufList();
    }

    public static <L> L emptyList() {
        return ProtoArrayList.emptyList();
    }
}
