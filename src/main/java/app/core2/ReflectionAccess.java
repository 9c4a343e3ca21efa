package app.core2;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccess {

  private static final ReflectionAccess instance;

  /**
   * Returns the instance appropriate for the current version of Java.
   */
  public static ReflectionAccess getInstance() {
    return instance;
  }

  /**
   * Makes the given reflective object accessible.
   */
  public abstract void makeAccessible(AccessibleObject obj);

  static {
    // Chosen once at class load: below Java 9 uses LegacyReflection, and 9 or later uses
    // ReflectionAccessOverride.
    instance = (JavaVersions.getJavaVersion() < 9) ? new LegacyReflection() : new ReflectionAccessOverride();
  }

}
