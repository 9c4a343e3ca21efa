package app.core2;

public interface TypeAdapterRegistry{

  boolean isAdaptable(Class<?> type);

  AdapterInfo getAdapter(Class<?> type);
}
