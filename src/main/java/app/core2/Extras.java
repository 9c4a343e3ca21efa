package app.core2;

/** Nano message Extras, a nested part of SyncConfig. */
public final class Extras extends BaseMessage {
    private static volatile Extras[] emptyArray;

    public Extras() {
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    public static Extras[] emptyArray() {
        if (emptyArray == null) {
            // Two threads may each create an array here; either empty array serves.
            emptyArray = new Extras[0];
        }
        return emptyArray;
    }

    @Override
    public boolean equals(Object other) {
        // Extras has no fields, so any two instances are equal, and hashCode is a constant to
        // match.
        return other instanceof Extras;
    }

    @Override
    public int hashCode() {
        return Extras.class.getName().hashCode();
    }
}
