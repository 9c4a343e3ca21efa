/*
 * Value kinds; VECTOR and PACKED_VECTOR are flagged as lists, the others not.
 */
package app.core2;

public enum ValueKind {

  SCALAR(false),
  VECTOR(true),
  PACKED_VECTOR(true),
  MAP(false);

  private ValueKind(boolean isList) {
  }

}
