package app.core2;

import java.util.AbstractSet;
import java.util.Map;

/** Base of entry-set views: the map they show. */
public abstract class BaseSet<E> extends AbstractSet<E> {
    /**
     * The backing map whose entries this set shows.
     */
    public abstract Map map();
}
