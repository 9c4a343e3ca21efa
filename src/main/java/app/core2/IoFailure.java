/*
 * IOException that carries only a message; createFailure returns a NamedType built from
 * NativeBridge.___78(3259).
 */
package app.core2;

import app.core.NativeBridge;

import java.io.IOException;

public class IoFailure extends IOException {
    public IoFailure(String str) {
        super(str);
    }

    public static NamedType createFailure() {
        return new NamedType(NativeBridge.___78(3259));
    }
}
