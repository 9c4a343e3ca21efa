/*
 * Reads and parses a boolean preference, and returns null when the stored entry or the given text
 * is not a boolean.
 */
package app.core2;

import android.content.SharedPreferences;

import app.core.NativeBridge;

/** Preference with boolean value. */
public final class BooleanPreference extends Preference {
  @Override
  public final Object readValue(SharedPreferences prefs) {
    try {
      // A missing key reads as false; a stored value of another type throws ClassCastException,
      // which is caught below so the method returns null.
      return prefs.getBoolean(key, false);
    } catch (ClassCastException e) {
      // the message built here is never used
      String prefix = NativeBridge.___78(18097);
      String keyName = String.valueOf(key);
      if (keyName.length() != 0) {
        prefix.concat(keyName);
      } else {
        new String(prefix);
      }
      return null;
    }
  }

  public BooleanPreference(PreferenceStore store, String key, Boolean defaultValue) {
    super(store, key, defaultValue, null);
  }

  @Override
  public final Object parseValue(String s) {
    // Each pattern must match the whole string, so text that matches neither returns null.
    if (Patterns.TRUE_PATTERN.matcher(s).matches()) {
      return true;
    } else if (Patterns.FALSE_PATTERN.matcher(s).matches()) {
      return false;
    }

    // leftover of a message that is never used
    String.valueOf(key).length();
    s.length();
    return null;
  }
}
