/*
 * Immutable, serializable description of a relying party: its id, friendly name, organisation id
 * title, identifier name and an ExpiringFlag. All five are checked for null before any field is
 * set, and equality, hash and text form each use all five in the same order.
 */
package app.core2;

import app.core.NativeBridge;

import java.io.Serializable;

/**
 * Because it is Serializable, serializing an instance with a non-null temporaryDeviceInfo needs
 * that field's runtime class to be serializable too.
 */
public final class RelyingPartyInfo2 implements Serializable {
    private final ExpiringFlag temporaryDeviceInfo;
    private final String relyingPartyFriendlyName;
    private final String identifierName;
    private final String organisationIdTitle;
    private final String relyingPartyId;

    public RelyingPartyInfo2(String relyingPartyId, String relyingPartyFriendlyName, String organisationIdTitle, String identifierName, ExpiringFlag temporaryDeviceInfo) {
        Checks.checkNotNull(relyingPartyId, NativeBridge.___78(2789));
        Checks.checkNotNull(relyingPartyFriendlyName, NativeBridge.___78(2790));
        Checks.checkNotNull(organisationIdTitle, NativeBridge.___78(2791));
        Checks.checkNotNull(identifierName, NativeBridge.___78(2792));
        Checks.checkNotNull(temporaryDeviceInfo, NativeBridge.___78(2793));
        this.relyingPartyId = relyingPartyId;
        this.relyingPartyFriendlyName = relyingPartyFriendlyName;
        this.organisationIdTitle = organisationIdTitle;
        this.identifierName = identifierName;
        this.temporaryDeviceInfo = temporaryDeviceInfo;
    }

    public final String getIdentifierName() {
        return this.identifierName;
    }

    public final String getOrganisationIdTitle() {
        return this.organisationIdTitle;
    }

    public final String getRelyingPartyFriendlyName() {
        return this.relyingPartyFriendlyName;
    }

    public final String getRelyingPartyId() {
        return this.relyingPartyId;
    }

    public final ExpiringFlag getTemporaryDeviceInfo() {
        return this.temporaryDeviceInfo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RelyingPartyInfo2) {
                RelyingPartyInfo2 other = (RelyingPartyInfo2) obj;
                // Fields are compared in declaration order with Checks.areEqual, and the first
                // mismatch ends the test.
                if (Checks.areEqual(this.relyingPartyId, other.relyingPartyId) && Checks.areEqual(this.relyingPartyFriendlyName, other.relyingPartyFriendlyName) && Checks.areEqual(this.organisationIdTitle, other.organisationIdTitle) && Checks.areEqual(this.identifierName, other.identifierName) && Checks.areEqual(this.temporaryDeviceInfo, other.temporaryDeviceInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String relyingPartyId = this.relyingPartyId;
        int i = 0;
        // This uses a 31-multiplier fold: with field hashes a to e the result is
        // (((a*31+b)*31+c)*31+d)*31+e, and a null field counts as 0; for example, hashes 1,0,0,0,0
        // give 923521.
        int hashCode = (relyingPartyId != null ? relyingPartyId.hashCode() : 0) * 31;
        String relyingPartyFriendlyName = this.relyingPartyFriendlyName;
        int hashCode2 = (hashCode + (relyingPartyFriendlyName != null ? relyingPartyFriendlyName.hashCode() : 0)) * 31;
        String organisationIdTitle = this.organisationIdTitle;
        int hashCode3 = (hashCode2 + (organisationIdTitle != null ? organisationIdTitle.hashCode() : 0)) * 31;
        String identifierName = this.identifierName;
        int hashCode4 = (hashCode3 + (identifierName != null ? identifierName.hashCode() : 0)) * 31;
        ExpiringFlag temporaryDeviceInfo = this.temporaryDeviceInfo;
        if (temporaryDeviceInfo != null) {
            i = temporaryDeviceInfo.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        // Each value follows its own label, and a closing suffix ends the text.
        StringBuilder builder = StringBuilderFactory.newBuilder(NativeBridge.___78(2794));
        builder.append(this.relyingPartyId);
        builder.append(NativeBridge.___78(2795));
        builder.append(this.relyingPartyFriendlyName);
        builder.append(NativeBridge.___78(2796));
        builder.append(this.organisationIdTitle);
        builder.append(NativeBridge.___78(2797));
        builder.append(this.identifierName);
        builder.append(NativeBridge.___78(2798));
        builder.append(this.temporaryDeviceInfo);
        builder.append(NativeBridge.___78(2799));
        return builder.toString();
    }
}
