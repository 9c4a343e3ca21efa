package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The codes that {@link KnownCodeFilter} accepts, looked up by number. */
public final class KnownCode {

    /** Known codes; forNumber gives null for unknown ones. */
    public static final Codes VALUE_MAP = new Codes();

    private KnownCode() {
    }

    /** Codes registered as known. */
    public static final class Codes {
        /**
         * A concurrent map lets register and forNumber run on different threads.
         */
        private final Map<Integer, Integer> known = new ConcurrentHashMap<>();

        public Integer forNumber(int number) {
            return known.get(number);
        }

        public void register(int number) {
            // A number maps to itself; registering it twice keeps one entry.
            known.put(number, number);
        }
    }
}
