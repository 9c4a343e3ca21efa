/*
 * Final IOException subtype constructed only with a message.
 */
package app.core2;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    public InvalidDataException(String str) {
        super(str);
    }
}
