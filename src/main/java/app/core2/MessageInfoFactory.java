/*
 * Reports whether a class is supported and returns its ProgressState.
 */
package app.core2;

public interface MessageInfoFactory {
  boolean isSupported(Class<?> type);

  ProgressState messageInfoFor(Class<?> type);
}
