/*
 * IOException with a message; createDefault builds a DataException, not this type, with a fixed
 * NativeBridge message.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public class GeneralIoException extends IOException {
    public GeneralIoException(String str) {
        super(str);
    }

    public static DataException createDefault() {
        return new DataException(NativeBridge.getString(24386));
    }
}
