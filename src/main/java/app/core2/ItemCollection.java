/*
 * Base for collections that drop duplicate items and hand out read-only snapshot lists.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ItemCollection<C> {
    /**
     * A HashSet, so duplicates collapse and getItems gives no guaranteed order.
     */
    private Set<C> items = new HashSet<C>();

    public void addAll(List<C> list) {
        this.items.addAll(list);
    }

    @Override
    public abstract ItemCollection<C> clone();

    public List<C> getItems() {
        // Each call copies into a new list, so later additions don't show in earlier snapshots.
        return Collections.unmodifiableList(new ArrayList<C>(this.items));
    }
}
