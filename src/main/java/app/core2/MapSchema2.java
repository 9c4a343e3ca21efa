/*
 * Adapts MapField values, passed in as plain Objects, to the MapFieldCodec operations: viewing
 * them as maps, freezing them, merging two of them and testing mutability. Each method casts its
 * arguments, so passing anything other than a MapField (or MapEntryMetadata where expected) fails
 * with ClassCastException.
 */
package app.core2;

import java.util.Iterator;
import java.util.Map;

public final class MapSchema2 implements MapFieldCodec {
  @Override
  public Map<?, ?> forMap(Object  object) {
    return (MapField) object;
  }

  @Override
  public Object toImmutable(Object object) {
    ((MapField) object).makeImmutable();
    return object;
  }

  /**
   * Returns cacheValue untouched when remoteValue is empty; otherwise merges into it, first
   * swapping in a mutable copy when it reports immutable, so a frozen map is not written to and
   * the copy is what gets returned.
   */
  @Override
  public Object mergeMaps(Object cacheValue, Object remoteValue) {
    MapField mapField = (MapField) cacheValue;
    MapField otherField = (MapField) remoteValue;
    if (!otherField.isEmpty()) {
      if (!mapField.isMutable()) {
        mapField = mapField.mutableCopy();
      }
      mapField.mergeFrom(otherField);
    }
    return mapField;
  }

  @Override
  public MapEntryCodec<?, ?> mapEntryMetadata(Object metadata) {
    MapEntryMetadata entryMetadata = (MapEntryMetadata) metadata;
    throw new NoSuchMethodError();
  }

  @Override
  public Map<?, ?> mapForRead(Object map) {
    return ((MapField) map);
  }

  @Override
  public Object copyOf(Object source) {
    return MapField.emptyMapField().mutableCopy();
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean isImmutable(Object object) {
    return !((MapField<?, ?>)object).isMutable();
  }



  @Override
  public int computeSize(int number, Object element1, Object element2) {
    MapField mapField = (MapField) element1;
    MapEntryMetadata mapEntryMetadata = (MapEntryMetadata) element2;
    // An empty map adds nothing to the encoded size.
    if (mapField.isEmpty()) {
      return 0;
    }

    Iterator it = mapField.entrySet().iterator();
    if (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      entry.getKey();
      entry.getValue();
      throw new NoSuchMethodError();
    }

    return 0;
  }


}
