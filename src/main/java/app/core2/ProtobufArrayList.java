package app.core2;

/** Hands out the empty lists of repeated message fields. */
public final class ProtobufArrayList {
    private ProtobufArrayList() {
    }

    /**
     * L is inferred from the call site and nothing here checks it, so a wrong target type fails
     * where the result is assigned.
     */
    public static <L> L emptyList() {
        return ProtoArrayList.emptyList();
    }
}
