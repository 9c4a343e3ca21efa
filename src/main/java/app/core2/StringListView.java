package app.core2;

import java.util.List;

/** A read-only view of a list of strings. */
public interface StringListView extends List<Object> {
}
