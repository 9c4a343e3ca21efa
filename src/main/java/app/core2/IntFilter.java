package app.core2;

/** Accepts or rejects an int, such as a protobuf enum number. */
public interface IntFilter {
    /**
     * Returns true for a number that is accepted; no range is implied.
     */
    boolean accept(int number);
}
