package app.core2;

import app.core.NativeBridge;

public final class OcraChallenge {
    private final String ocraResponse;
    private final String sharedControlCode;

    public OcraChallenge(String ocraResponse, String sharedControlCode) {
        Checks.checkParameterNotNull(ocraResponse, NativeBridge.getString(7089));
        Checks.checkParameterNotNull(sharedControlCode, NativeBridge.getString(7090));
        this.ocraResponse = ocraResponse;
        this.sharedControlCode = sharedControlCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares both fields; the class is final, so instanceof cannot admit a subclass.
        return obj instanceof OcraChallenge
            && Checks.areEqual(this.ocraResponse, ((OcraChallenge) obj).ocraResponse)
            && Checks.areEqual(this.sharedControlCode, ((OcraChallenge) obj).sharedControlCode);
    }

    @Override
    public int hashCode() {
        int hashCode;
        String str = this.ocraResponse;
        if (str != null) {
            hashCode = str.hashCode();
        } else {
            hashCode = 0;
        }
        // Combines the two hashes as 31 * a + b, matching equals on both fields; for example,
        // hashes 3 and 5 give 98. Overflow just wraps.
        int i = hashCode * 31;
        String str2 = this.sharedControlCode;
        return i + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringBuilderFactory.finish(
            StringBuilderFactory.create(NativeBridge.getString(7091)).append(this.ocraResponse)
                .append(NativeBridge.getString(7092)),
            this.sharedControlCode,
            NativeBridge.getString(7093));
    }
}
