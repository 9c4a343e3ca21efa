/*
 * A List that also offers an items view, item lookup and conversion to a read-only form.
 */
package app.core2;

import java.util.List;

public interface ReadOnlyList extends List {
    List<?> getItemsView();

    Object getItem(int position);

    ReadOnlyList toReadOnly();
}
