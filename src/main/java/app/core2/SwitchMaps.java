/*
 * Builds lookup tables that turn an enum index into a small case number for switch statements;
 * indices never set stay 0. Each write sits in its own try that swallows NoSuchFieldError, so a
 * missing enum constant skips only that entry.
 */
package app.core2;

/**
 * Switch-case lookup tables indexed by enum ordinal.
 */
public final class SwitchMaps {
  public static final int[] FIELD_VALUE_TYPE_SWITCH = new int[FieldValueType.values().length];
  public static final int[] FIELD_CATEGORY_SWITCH;

  static {
    try {
      FieldValueType byteString = FieldValueType.BYTE_STRING;
      // Index 7 maps to 1, index 9 to 2 and index 6 to 3.
      FIELD_VALUE_TYPE_SWITCH[7] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      FieldValueType message = FieldValueType.MESSAGE;
      FIELD_VALUE_TYPE_SWITCH[9] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      FieldValueType string = FieldValueType.STRING;
      FIELD_VALUE_TYPE_SWITCH[6] = 3;
    } catch (NoSuchFieldError e) {}
    FIELD_CATEGORY_SWITCH = new int[FieldCategory.values().length];
    try {
      FIELD_CATEGORY_SWITCH[3] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_CATEGORY_SWITCH[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      FIELD_CATEGORY_SWITCH[0] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
