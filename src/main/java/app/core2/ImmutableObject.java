package app.core2;

import app.core.NativeBridge;

/**
 * Base for immutable objects: copying and cloning are not supported.
 */
public abstract class ImmutableObject implements CopyableInterface {
  /**
   * Copy operation is not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  @SuppressWarnings("MethodDoesntCallSuperMethod")
  public final CopyableInterface copy() {
    // Final, so subclasses cannot make copying possible again.
    throw new UnsupportedOperationException(NativeBridge.getString(24387));
  }

  /**
   * Clone operation is not supported.
   *
   * @throws UnsupportedOperationException always
   */
  @Override
  @SuppressWarnings("MethodDoesntCallSuperMethod")
  public Object clone() throws CloneNotSupportedException {
    // Throws an unchecked exception rather than the declared checked one, so callers cannot catch
    // it as CloneNotSupportedException.
    throw new UnsupportedOperationException(NativeBridge.getString(24388));
  }
}
