/*
 * A ConfigFlag for Long values. convert returns a Long as it is, parses a String, and returns null
 * for anything else or for text that is not a number.
 */
package app.core2;

public final class LongConverter extends ConfigFlag {
  public LongConverter(ConfigStore store, String name, Long defaultValue) {
    super(store, name, defaultValue, true, null);
  }

  public final Object convert(Object value) {
    Long result;
    if (value instanceof Long) {
      result = (Long)value;
    } else {
      boolean isString = value instanceof String;
      if (isString) {
        try {
          // A successful parse returns at once as a boxed Long.
          return Long.parseLong((String)value);
        } catch (NumberFormatException e) {
          // not a number; handled as an invalid value below
        }
      }
      String description = super.getDescription();
      String text = String.valueOf(value);
      String.valueOf(description).length();
      text.length();
      // A null result marks input that could not be converted, for example the text "12a" or an
      // Integer 5, since only Long and String are handled.
      result = null;
    }

    return result;
  }
}
