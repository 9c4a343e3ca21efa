package app.core2;

/** Creates the list multimaps that collect samples per key. */
public final class SampleMultimaps {
    private SampleMultimaps() {
    }

    /**
     * Each call returns a new, empty multimap.
     */
    public static <K, V> SampleMultimap<K, V> create() {
        return new SampleMultimap<>();
    }
}
