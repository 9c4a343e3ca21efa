package app.core2;

/** Helpers of the message info reader. */
public final class ProtoUtil {
    private ProtoUtil() {
    }

    /**
     * Whether the field at fieldNumber leaves the consecutive run of numbers that starts at minFieldNumber,
     * fieldCount fields having been read including this one.
     */
    public static boolean isSameRun(int minFieldNumber, int fieldNumber, int fieldCount) {
        // With minFieldNumber 1 and fieldCount 3, field 3 stays in the run (false) and field 5
        // leaves it (true).
        return fieldNumber != minFieldNumber + fieldCount - 1;
    }
}
