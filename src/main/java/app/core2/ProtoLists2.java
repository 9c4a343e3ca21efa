package app.core2;

/** Hands out the empty lists of repeated message fields. */
public final class ProtoLists2 {
    private ProtoLists2() {
    }

    /**
     * L is inferred from the call site and nothing here checks it, so a wrong target type fails
     * where the result is assigned.
     */
    public static <L> L emptyProtobufList() {
        return ProtoArrayList.emptyProtobufList();
    }

    public static <L> L emptyList() {
        return ProtoArrayList.emptyList();
    }
}
