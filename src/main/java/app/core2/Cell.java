package app.core2;

/**
 * One codeword read in a row: its value and bucket, and the row position worked out from them by
 * {@link #refresh}.
 */
public final class Cell {

    private final int value;
    private final int bucket;
    /**
     * Stays -1 until refresh runs.
     */
    private int position = -1;

    public Cell(int value, int bucket) {
        this.value = value;
        this.bucket = bucket;
    }

    /** The codeword value. */
    public int getIndex() {
        return value;
    }

    public int getPosition() {
        return position;
    }

    /** Works out the row position from the value and the bucket. */
    public void refresh() {
        // Integer division: value 95 with bucket 7 gives (95/30)*3 + 7/3 = 9 + 2 = 11.
        position = (value / 30) * 3 + bucket / 3;
    }
}
