package app.core2;

import app.core.NativeBridge;

/**
 * Implementation of {@link ThrowableStrategy}, that suppresses secondary exceptions
 * into {@link Throwable#addSuppressed(Throwable) primary throwable}.
 *
 * <p>Note that {@link Throwable#addSuppressed(Throwable)} is supported only
 * since android SDK level 19.
 *
 */
public class SuppressingThrowableStrategy extends ThrowableStrategy {

  @Override
  public void suppress(Throwable primary, Throwable suppressed) {
    Checks.checkNotNull(primary, NativeBridge.___78(31344));
    Checks.checkNotNull(suppressed, NativeBridge.___78(31345));
    primary.addSuppressed(suppressed);
  }
}
