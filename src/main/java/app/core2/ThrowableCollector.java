package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Keeps the throwables suppressed by each throwable, held weakly by the throwable. */
public final class ThrowableCollector {
    /**
     * Weak keys let a throwable's entry go once nothing else holds the throwable; the wrapper
     * synchronizes each map call.
     */
    private final Map<Throwable, List<Throwable>> map = Collections.synchronizedMap(new WeakHashMap<>());

    /** The list for the throwable; made when create is true, else null when none is kept. */
    public List<Throwable> get(Throwable throwable, boolean create) {
        List<Throwable> list = map.get(throwable);
        if (list == null && create) {
            // Lists are synchronized so callers may add to them from several threads.
            list = Collections.synchronizedList(new ArrayList<>());
            map.put(throwable, list);
        }
        return list;
    }
}
