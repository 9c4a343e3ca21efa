package app.core2;

/** Extension fields of lite messages. */
public final class Extensions {
    private Extensions() {
    }

    /** Describes one extension field: its number, its field type, and whether it repeats or is packed. */
    public static final class Descriptor implements Comparable<Descriptor> {
        public final int number;
        public final FieldType type;
        public final boolean repeated;
        public final boolean packed;

        public Descriptor(int number, FieldType type, boolean repeated, boolean packed) {
            this.number = number;
            this.type = type;
            this.repeated = repeated;
            this.packed = packed;
        }

        /**
         * Orders by number only, so two descriptors with the same number but different type,
         * repeated or packed flags compare equal.
         */
        @Override
        public int compareTo(Descriptor other) {
            return Integer.compare(number, other.number);
        }
    }
}
