/*
 * Unchecked exception whose message is a fixed NativeBridge string.
 */
package app.core2;

import app.core.NativeBridge;

public final class UnsupportedStateException extends RuntimeException {
    public UnsupportedStateException() {
        super(NativeBridge.getString(3594));
    }
}
