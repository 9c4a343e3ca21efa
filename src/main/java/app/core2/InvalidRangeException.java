/*
 * An IllegalArgumentException whose message is formatted from two NativeBridge strings and the two
 * indexes.
 */
package app.core2;

import app.core.NativeBridge;

public final class InvalidRangeException extends IllegalArgumentException {
    public InvalidRangeException(int startIndex, int endIndex) {
        super(StringBuilderFactory.format(54,
                NativeBridge.getString(3671), startIndex, NativeBridge.getString(3672), endIndex
        ));
    }
}
