package app.core2;

import java.util.List;

/** A list of {@link KeyItem}s. */
public abstract class AbstractKeyList {
    public abstract List<KeyItem> getItems();
}
