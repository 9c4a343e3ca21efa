package app.core2;

import java.util.concurrent.ConcurrentSkipListMap;

/** Each create() returns a new empty concurrent navigable map. */
public class NavigableMapFactory implements Factory {
    /**
     * The context argument is ignored.
     */
    public NavigableMapFactory(Context2 context) {
    }

    @Override
    public Object create() {
        // Each call gives a distinct map with natural key ordering; null keys and values are
        // rejected.
        return new ConcurrentSkipListMap<>();
    }
}
