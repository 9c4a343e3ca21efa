/*
 * Maps an insertion-ordered set of ConfigMarker values to another such set.
 */
package app.core2;

import java.util.LinkedHashSet;

public interface SetFilter {
    LinkedHashSet<ConfigMarker> filter(LinkedHashSet<ConfigMarker> values);
}
