/*
 * Pairs a reference string with a signature byte array and serves as the request of
 * APPROVE_ORGANISATION_ID_TRANSACTION, with content-based equality.
 */
package app.core2;

import com.ralvivia.frejaeid.general.FeidApplication;

import app.core.NativeBridge;

import java.util.Arrays;
import java.util.Objects;

public class ReferenceSignature {
    private final String reference;
    private final byte[] signature;

    public ReferenceSignature(String reference, byte[] signature) {
        this.reference = reference;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferenceSignature)) {
            return false;
        }
        ReferenceSignature referenceSignature = (ReferenceSignature) obj;
        String str = this.reference;
        // References compare null-safely, then signatures by content through Arrays.equals, so two
        // distinct arrays with the same bytes are equal.
        if (str != null ? str.equals(referenceSignature.reference) : referenceSignature.reference == null) {
            return Arrays.equals(this.signature, referenceSignature.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing the array's content hash rather than the array itself keeps hashCode consistent
        // with the content-based equals.
        return Objects.hash(this.reference, Arrays.hashCode(this.signature));
    }

    @Override
    public String toString() {
        // The signature is shown through the application's encoder, not as raw bytes.
        return StringBuilderFactory.newBuilder(NativeBridge.getString(15872)).append(this.reference).append(NativeBridge.getString(15873)).append(FeidApplication.getInstance().getEncoder().encode(this.signature)).append('}').toString();
    }
}
