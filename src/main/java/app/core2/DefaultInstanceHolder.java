/*
 * Holds one DefaultConfigProvider built at class load and returns that same object on every call.
 */
package app.core2;

public final class DefaultInstanceHolder {
  private static ConfigProvider instance = new DefaultConfigProvider();

  public static ConfigProvider getInstance() {
    return instance;
  }
}
