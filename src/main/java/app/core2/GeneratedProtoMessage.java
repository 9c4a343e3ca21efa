package app.core2;

/** Holds the extension type of generated lite messages. */
public final class GeneratedProtoMessage {
    /**
     * Holder of nested types only; it cannot be instantiated.
     */
    private GeneratedProtoMessage() {
    }

    /** An extension of a containing message type: its field number and its default value. */
    public static class GeneratedExtension<ContainingType, Type> {
        private final ContainingType containingTypeDefaultInstance;
        private final int number;
        private final Type defaultValue;

        /**
         * All three fields are final, so an extension's containing type, number and default never
         * change once built.
         */
        public GeneratedExtension(ContainingType containingTypeDefaultInstance, int number, Type defaultValue) {
            this.containingTypeDefaultInstance = containingTypeDefaultInstance;
            this.number = number;
            this.defaultValue = defaultValue;
        }

        public ContainingType getContainingTypeDefaultInstance() {
            return containingTypeDefaultInstance;
        }

        public int getNumber() {
            return number;
        }

        public Type getDefaultValue() {
            return defaultValue;
        }
    }
}
