package app.core2;

/** A timestamp read as a long. */
public class LongTimestamp extends TimestampParser {
    private final long value;

    public LongTimestamp(long value) {
        // Fixed at construction; getValue returns it unchanged.
        this.value = value;
    }

    @Override
    public long getValue() {
        return value;
    }
}
