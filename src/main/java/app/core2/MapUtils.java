package app.core2;

/** Size bookkeeping for multimaps. */
public final class MapUtils {
    private MapUtils() {
    }

    public static void decrementSize(Multimap multimap, int count) {
        // Forwards count unchanged to Multimap.
        Multimap.reduceTotalSize(multimap, count);
    }
}
