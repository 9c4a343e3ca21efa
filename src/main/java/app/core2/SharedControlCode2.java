/*
 * Holds one shared control code string; equality, hashing and the text form are all based on it.
 */
package app.core2;

import app.core.NativeBridge;

public final class SharedControlCode2 {

    private String sharedControlCode;

    public final String getSharedControlCode() {
        return sharedControlCode;
    }


    @Override
    public boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise, only another SharedControlCode2 whose code
        // Checks.areEqual accepts counts as equal.
        if (this != obj) {
            if (obj instanceof SharedControlCode2) {
                SharedControlCode2 code2 = (SharedControlCode2) obj;
                if (Checks.areEqual((Object) this.sharedControlCode, (Object) code2.sharedControlCode)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.sharedControlCode;
        // A null code hashes to 0.
        return str != null ? str.hashCode() : 0;
    }


    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.newBuilder(NativeBridge.___78(5229));
        return StringBuilderFactory.appendAndBuild(sb, sharedControlCode, NativeBridge.___78(5230));
    }
}
