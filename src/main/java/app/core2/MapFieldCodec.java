/*
 * Operations that read, copy, merge, freeze and size map-valued fields for a message codec, each
 * working on the field object.
 */
package app.core2;

import java.util.Map;

public interface MapFieldCodec {

  Map<?, ?> forMap(Object mapField);

  Map<?, ?> mapForRead(Object mapField);

  Object toImmutable(Object mapField);

  Object copyOf(Object mapField);

  Object mergeMaps(Object targetMapField, Object sourceMapField);

  MapEntryMetadata<?, ?> mapEntryMetadata(Object mapField);

  int computeSize(int number, Object mapField, Object metadata);

  boolean isImmutable(Object mapField);

}
