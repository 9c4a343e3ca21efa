/*
 * Adapts MapField values to the SchemaProvider operations: merge copies an immutable target before
 * merging into it, makeImmutable freezes the map in place, and asMap returns the same object typed
 * as a Map.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class MapSchema implements SchemaProvider {
  /**
   * Always throws NoSuchMethodError after the cast.
   */
  public final SchemaLite<?, ?> newBuilder(Object obj) {
    MapEntryLite mapEntryLite = (MapEntryLite) obj;
    throw new NoSuchMethodError();
  }

  /**
   * When source is empty the target itself is returned; otherwise the result may be a new mutable
   * copy, so callers must keep the returned value.
   */
  public final Object merge(Object target, Object source) {
    MapField mapFieldLite = (MapField) target;
    MapField sourceField = (MapField) source;
    if (!sourceField.isEmpty()) {
      if (!mapFieldLite.isMutable()) {
        mapFieldLite = mapFieldLite.mutableCopy();
      }
      mapFieldLite.mergeFrom(sourceField);
    }
    return mapFieldLite;
  }

  public final Object makeImmutable(Object obj) {
    ((MapField) obj).makeImmutable();
    return obj;
  }

  public final Map<?, ?> asMap(Object obj) {
    return (MapField) obj;
  }

  /**
   * An empty map sizes to 0; a non-empty map has its first entry read and then throws
   * NoSuchMethodError.
   */
  public final int computeSize(int i, Object obj, Object entryObj) {
    MapField mapFieldLite = (MapField) obj;
    MapEntryLite mapEntryLite = (MapEntryLite) entryObj;
    if (mapFieldLite.isEmpty()) {
      return 0;
    }
    Iterator iterator = mapFieldLite.entrySet().iterator();
    if (iterator.hasNext()) {
      Map.Entry value = (Map.Entry) iterator.next();
      value.getKey();
      value.getValue();
      throw new NoSuchMethodError();
    }
    return 0;
  }
}
