/*
 * Signals an invalid width and height pair. The message is built from two NativeBridge strings and
 * both values.
 */
package app.core2;

import app.core.NativeBridge;

public final class InvalidSizeException extends IllegalArgumentException {
    public InvalidSizeException(final int width, final int height) {
        super(StringBuilderFactory.concat(54, NativeBridge.getString(21091), width, NativeBridge.getString(21092), height));
    }
}
