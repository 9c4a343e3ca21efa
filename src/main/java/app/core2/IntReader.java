/*
 * Returns the IntSpec.INT_KEY option as an int; unboxing a null throws NullPointerException.
 */
package app.core2;

public final class IntReader {
  public static int readInt(IntSpec persister) {
    Integer ticks = persister.getOption(IntSpec.INT_KEY);
    return ticks;
  }
}
