/*
 * Pairs a response string with a relying-party id as a value object.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.Objects;

public class IdentifierRequest {
    private final String response;
    private final String relyingPartyId;

    public IdentifierRequest(String response, String relyingPartyId) {
        this.response = response;
        this.relyingPartyId = relyingPartyId;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal. Two fields match when they are
     * equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentifierRequest)) {
            return false;
        }
        IdentifierRequest identifierRequest = (IdentifierRequest) o;
        if (this.response != null ? !this.response.equals(identifierRequest.response) : identifierRequest.response != null) {
            return false;
        }
        return this.relyingPartyId != null ? this.relyingPartyId.equals(identifierRequest.relyingPartyId) : identifierRequest.relyingPartyId == null;
    }

    /**
     * Hashes the same two fields that equals uses, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.response, this.relyingPartyId);
    }

    /**
     * The response is written through appendField with a quote mark. Then the id is quoted and the
     * brace closes the text.
     */
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create(NativeBridge.___78(10084));
        StringBuilderFactory.appendField(sb, this.response, '\'', NativeBridge.___78(10085));
        sb.append(this.relyingPartyId).append('\'').append('}');
        return sb.toString();
    }
}
