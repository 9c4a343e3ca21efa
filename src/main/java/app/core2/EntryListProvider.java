/*
 * Single-method contract for anything that can supply a list of ListItem entries.
 */
package app.core2;

import java.util.List;

public interface EntryListProvider {
    List<ListItem> getItems();
}
