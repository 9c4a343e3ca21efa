/*
 * List contract adding a copy, a view of the values, indexed item access and listener
 * registration.
 */
package app.core2;

import java.util.List;

public interface ExtendedList extends List {
    ExtendedList copyList();

    List<?> getValues();

    Object getItem(int position);

    void addListener(Metadata listener);
}
