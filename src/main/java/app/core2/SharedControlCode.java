/*
 * Immutable wrapper around one non-null control code string. Equality and hashing use only that
 * string.
 */
package app.core2;

import app.core.NativeBridge;

public final class SharedControlCode {
    private final String sharedControlCode;

    public SharedControlCode(String sharedControlCode) {
        // The argument is checked with Checks.checkNotNull before it is stored.
        Checks.checkNotNull(sharedControlCode, NativeBridge.___78(634));
        this.sharedControlCode = sharedControlCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedControlCode)) {
            return false;
        }
        String str = this.sharedControlCode;
        SharedControlCode other = (SharedControlCode) obj;
        // Two instances are equal exactly when their strings are equal under Checks.equal.
        if (!Checks.equal(str, other.sharedControlCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.sharedControlCode;
        // The result matches the string's own hashCode; the null branch gives 0.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderFactory.finish(StringBuilderFactory.start(NativeBridge.___78(635)), this.sharedControlCode, NativeBridge.___78(636));
    }
}
