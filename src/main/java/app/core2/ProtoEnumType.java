package app.core2;

/** Decides which values of an enum field are known; a verifier that knows no list accepts every number. */
public interface ProtoEnumType {
    /**
     * Implementations override this to narrow the accepted numbers; by default every int,
     * negatives included, is in range.
     */
    default boolean isInRange(int number) {
        return true;
    }
}
