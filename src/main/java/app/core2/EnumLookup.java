package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The numbers of an enum that {@link EnumValidator} accepts, looked up by number. */
public final class EnumLookup {

    /** Known numbers; lookup gives null for unknown ones. */
    public static final Numbers MAP = new Numbers();

    private EnumLookup() {
    }

    /** Numbers registered as known. */
    public static final class Numbers {
        /**
         * Each number maps to itself, so lookup returns the number when known and null otherwise.
         * The map is safe to use from any thread.
         */
        private final Map<Integer, Integer> known = new ConcurrentHashMap<>();

        public Integer lookup(int number) {
            return known.get(number);
        }

        public void register(int number) {
            // Registering the same number twice has no further effect.
            known.put(number, number);
        }
    }
}
