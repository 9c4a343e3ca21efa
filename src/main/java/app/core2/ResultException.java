/*
 * Unchecked exception that wraps a cause under one fixed message.
 */
package app.core2;

import app.core.NativeBridge;

public final class ResultException extends RuntimeException {
    public ResultException(Throwable cause) {
        super(NativeBridge.getString(20298), cause);
    }
}
