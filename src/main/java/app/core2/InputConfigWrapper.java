/*
 * Wraps a camera2 InputConfiguration behind a small private interface, so equality, hashing and
 * string form all come from the wrapped configuration. Two wrappers are equal when their
 * configurations are equal by Objects.equals.
 */
package app.core2;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import java.util.Objects;

public final class InputConfigWrapper {
  private final ConfigHandle handle;

  private InputConfigWrapper(ConfigHandle configHandle) {
    handle = configHandle;
  }

  // Wraps an InputConfiguration; returns null below API 23.
  public static InputConfigWrapper wrap(Object obj) {
    if (obj == null) {
      return null;
    }
    // InputConfiguration exists only from API 23, so older releases never reach the cast in
    // InputConfigHolder.
    if (Build.VERSION.SDK_INT < 23) {
      return null;
    }
    // An object that is not an InputConfiguration makes the holder's cast throw
    // ClassCastException.
    return new InputConfigWrapper(new InputConfigHolder(obj));
  }

  public final Object getValue() {
    return handle.getValue();
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof InputConfigWrapper)) {
      return false;
    }
    return handle.equals(((InputConfigWrapper) obj).handle);
  }

  @Override
  public final int hashCode() {
    return handle.hashCode();
  }

  @Override
  public final String toString() {
    return handle.toString();
  }

  private interface ConfigHandle {
    Object getValue();
  }

  private static final class InputConfigHolder implements ConfigHandle {
    private final InputConfiguration config;

    public InputConfigHolder(Object obj) {
      config = (InputConfiguration) obj;
    }

    @Override
    public final Object getValue() {
      return config;
    }

    @Override
    public final boolean equals(Object obj) {
      if (!(obj instanceof ConfigHandle)) {
        return false;
      }
      return Objects.equals(config, ((ConfigHandle) obj).getValue());
    }

    @Override
    public final int hashCode() {
      // config is non-null here, because wrap returns null for null input.
      return config.hashCode();
    }

    @Override
    public final String toString() {
      return config.toString();
    }
  }
}
