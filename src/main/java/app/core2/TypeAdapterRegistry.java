package app.core2;

public interface TypeAdapterRegistry{

  /**
   * Unless one of the two is overridden, hasAdapter returns false, so isAdaptable does too.
   */
  default boolean isAdaptable(Class<?> type) {
    return hasAdapter(type);
  }

  /** The same as isAdaptable; a registry implements one of the two. */
  default boolean hasAdapter(Class<?> type) {
    return false;
  }

  AdapterInfo getAdapter(Class<?> type);
}
