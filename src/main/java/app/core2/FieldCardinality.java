/*
 * Lists four field cardinalities, each declared with a flag saying whether it repeats.
 */
package app.core2;

public enum FieldCardinality {
  SCALAR(false),

  VECTOR(true),

  PACKED_VECTOR(true),

  MAP(false);

  FieldCardinality(boolean isRepeated) {}

}
