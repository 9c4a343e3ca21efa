package app.core2;

/** The dynamic-method operations of generated messages, in their number order (number = ordinal + 1). */
public final class KindTable {
    private KindTable() {
    }

    /** The operations. */
    public enum MethodKind {
        /**
         * Order matters: number n maps to values()[n - 1], so new constants go at the end.
         */
        GET_MEMOIZED_IS_INITIALIZED,
        SET_MEMOIZED_IS_INITIALIZED,
        BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER;

        public static MethodKind[] all() {
            // values() returns a new array on each call.
            return values();
        }
    }
}
