package app.core2;

import java.util.List;

/**
 * A raw List that adds item access as plain Object and a copy.
 */
public interface LazyStringList2
extends List {
    public List<?> asList();

    public Object itemAt(int index);

    public LazyStringList2 copy();
}
