package app.core2;

/**
 * An interface to get the current time in MS.
 */
public interface Clock {

  /**
   * Returns the current time in MS.
   */
  long getTimeMillis();
}
