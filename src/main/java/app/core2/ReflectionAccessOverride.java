package app.core2;

import app.core.NativeBridge;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes {@link AccessibleObject}s accessible, first through a class looked up by name and then
 * through {@link AccessibleObject#setAccessible(boolean)}.
 */
public final class ReflectionAccessOverride extends ReflectionAccess {
  /**
   * Static, and written again by every constructor.
   */
  private static Class helperClass;

  /**
   * Instance read from a static field of {@link #helperClass}.
   */
  private final Object helper;

  private final Field accessField;

  public ReflectionAccessOverride() {
    Object maybeHelper = null;
    try {
      // Any failure leaves helper null, so makeAccessible falls back to setAccessible.
      Class loadedClass = ReflectionAccessOverride.helperClass = Class.forName(NativeBridge.getString(7846));
      Field instanceField = loadedClass.getDeclaredField(NativeBridge.getString(7847));
      instanceField.setAccessible(true);
      maybeHelper = instanceField.get(null);
    } catch (Exception e) {
      // ignored; the helper stays null
    }
    this.helper = maybeHelper;
    Field maybeAccessField;
    try {
      maybeAccessField = AccessibleObject.class.getDeclaredField(NativeBridge.getString(7848));
    } catch (NoSuchFieldException impossible) {
      maybeAccessField = null;
    }
    this.accessField = maybeAccessField;
  }

  @Override
  public void makeAccessible(AccessibleObject ao) {
    boolean success = false;
    // Looks up an id for accessField, then sets that flag on ao to true through the helper.
    if (helper != null && accessField != null) {
      try {
        long fieldId = (Long) helperClass.getMethod(
                NativeBridge.getString(7849), Field.class).invoke(
                helper, accessField);
        Method setter = helperClass.getMethod(
                NativeBridge.getString(7850), Object.class, long.class, boolean.class);
        setter.invoke(helper, ao, fieldId, Boolean.TRUE);
        success = true;
      } catch (Exception e) {
        // ignored; falls back to setAccessible below.
      }
    }

    // Runs when there is no helper or the helper call failed. A SecurityException is rethrown with
    // ao in the message.
    if (!success) {
      try {
        ao.setAccessible(true);
      } catch (SecurityException e) {
        // Rethrow with the accessed object in the message.
        throw new ApiException(NativeBridge.getString(7851) + ao + NativeBridge.getString(7852), e);
      }
    }
  }
}
