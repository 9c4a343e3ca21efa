/*
 * Wraps one shared control code string as a value object whose equality and hash come from that
 * string alone, checked for null at construction.
 */
package app.core2;

import app.core.NativeBridge;

public final class ControlCode {
    private final String sharedControlCode;

    public ControlCode(String sharedControlCode) {
        Checks.checkNotNull(sharedControlCode, NativeBridge.___78(6425));
        this.sharedControlCode = sharedControlCode;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ControlCode) {
                ControlCode controlCode = (ControlCode) obj;
                // Two codes are equal exactly when their strings are equal as Checks.areEqual
                // judges them.
                if (Checks.areEqual(this.sharedControlCode, controlCode.sharedControlCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.sharedControlCode;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.___78(6426));
        // The string is framed by a fixed prefix and suffix.
        return StringBuilderFactory.appendAndBuild(builder, this.sharedControlCode, NativeBridge.___78(6427));
    }
}
