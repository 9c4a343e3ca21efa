package app.core2;

import java.util.HashMap;
import java.util.Map;

/** The known type numbers, looked up by number. */
public final class KnownTypes {
    /** Known type numbers; find gives null for unknown ones. */
    public static final Lookup VALUES = new Lookup();

    private KnownTypes() {
    }

    /** Finds a known type by its number. */
    public static final class Lookup {
        /**
         * A plain HashMap, so register must not run while find runs on another thread.
         */
        private final Map<Integer, Integer> known = new HashMap<>();

        public Integer find(int number) {
            return known.get(number);
        }

        public void register(int number) {
            // A number maps to itself; registering it twice keeps one entry.
            known.put(number, number);
        }
    }
}
