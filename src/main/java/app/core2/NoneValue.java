/*
 * Singleton Sentinel value; the private constructor leaves INSTANCE as its only instance.
 */
package app.core2;

public final class NoneValue implements Sentinel {
  public static final Sentinel INSTANCE = new NoneValue();

  private NoneValue() {
  }
}
