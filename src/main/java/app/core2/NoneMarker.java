/*
 * Singleton Sentinel marker; the private constructor leaves INSTANCE as its only object.
 */
package app.core2;

public final class NoneMarker implements Sentinel {

  public static final Sentinel INSTANCE = new NoneMarker();

  private NoneMarker() {
  }
}
