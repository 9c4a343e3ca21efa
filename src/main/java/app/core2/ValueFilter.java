package app.core2;

/** Decides which values of an enum field are known; a filter that knows no list accepts every number. */
public interface ValueFilter {
    default boolean isInRange(int number) {
        return true;
    }
}
