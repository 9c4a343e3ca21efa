/*
 * Blocks duplication: copy, which subclasses cannot override, and clone both throw
 * UnsupportedOperationException.
 */
package app.core2;

import app.core.NativeBridge;

public abstract class ImmutableBase implements Copyable {
    public final Copyable copy() {
        throw new UnsupportedOperationException(NativeBridge.___78(29083));
    }

    public Object clone() throws CloneNotSupportedException {
        throw new UnsupportedOperationException(NativeBridge.___78(29084));
    }
}
