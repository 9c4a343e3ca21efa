/*
 * Reads a system property in a privileged block and returns true only when its normalized value
 * equals a fixed string. A missing property or denied access gives false. It also exposes a shared
 * ThreadLocal.
 */
package app.core2;

import app.core.NativeBridge;

import java.security.AccessControlException;
import java.security.AccessController;

public class PrivilegedProperties {
  private static final ThreadLocal threadLocal = new ThreadLocal<>();

  public static boolean isSystemPropertyEnabled(String name) {
    try {
      String value = (String) AccessController.doPrivileged(new SystemPropertyAction(name));
      if (value != null) {
        return NativeBridge.getString(13410).equals(PropertyValues.normalize(value));
      }
    } catch (AccessControlException e) {
    }
    return false;
  }

  public static ThreadLocal getThreadLocal() {
    return threadLocal;
  }
}
