/*
 * Reports that no type has an adapter, and rejects any request for one.
 */
package app.core2;

import app.core.NativeBridge;

public final class NoOpRegistry implements TypeAdapterRegistry {
  @Override
  public final boolean hasAdapter(Class<?> cls) {
    return false;
  }

  @Override
  public final AdapterInfo getAdapter(Class<?> cls) {
    // Throws IllegalStateException for every class, consistent with hasAdapter always returning
    // false.
    throw new IllegalStateException(NativeBridge.getString(27597));
  }
}
