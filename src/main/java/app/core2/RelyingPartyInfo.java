package app.core2;

import app.core.NativeBridge;

import java.net.URL;

/**
 * Immutable description of a relying party: a logo URL, a display name, a service URL and an id.
 * The constructor checks all four arguments with Checks.checkNotNull before storing them.
 * Equality, hashing and toString each use all four fields.
 */
public final class RelyingPartyInfo {
    private final URL logoUrl;
    private final String name;
    private final URL serviceUrl;
    private final String rpId;

    public RelyingPartyInfo(URL logoUrl, String name, URL serviceUrl, String rpId) {
        // The checks run before any field is assigned, so an object is never left half built by
        // these checks.
        Checks.checkNotNull(logoUrl, NativeBridge.___78(31170));
        Checks.checkNotNull(name, NativeBridge.___78(31171));
        Checks.checkNotNull(serviceUrl, NativeBridge.___78(31172));
        Checks.checkNotNull(rpId, NativeBridge.___78(31173));
        this.logoUrl = logoUrl;
        this.name = name;
        this.serviceUrl = serviceUrl;
        this.rpId = rpId;
    }

    public final URL getLogoUrl() {
        return this.logoUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRpId() {
        return this.rpId;
    }

    public final URL getServiceUrl() {
        return this.serviceUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelyingPartyInfo)) {
            return false;
        }
        RelyingPartyInfo other = (RelyingPartyInfo) obj;
        URL url = this.logoUrl;
        String str = this.name;
        URL url2 = this.serviceUrl;
        // All four fields are compared with Checks.equal in this order; the comparison stops at
        // the first mismatch.
        if (Checks.equal(url, other.logoUrl) && Checks.equal(str, other.name) && Checks.equal(url2, other.serviceUrl) && Checks.equal(this.rpId, other.rpId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        URL url = this.logoUrl;
        int i = 0;
        // Builds ((logo * 31 + name) * 31 + service) * 31 + rpId, treating each null field as 0
        // and letting int arithmetic wrap on overflow.
        int hashCode = ((url == null ? 0 : url.hashCode()) * 31) + (this.name == null ? 0 : this.name.hashCode());
        URL url2 = this.serviceUrl;
        int hashCode2 = (hashCode * 31) + (url2 == null ? 0 : url2.hashCode());
        if (this.rpId != null) {
            i = this.rpId.hashCode();
        }
        // rpId adds 0 when null, and otherwise its String hash.
        return (hashCode2 * 31) + i;
    }

    @Override
    public String toString() {
        // The id and the closing text go through StringBuilderFactory.finish rather than append.
        return StringBuilderFactory.finish(StringBuilderFactory.start(NativeBridge.___78(31174)).append(this.logoUrl).append(NativeBridge.___78(31175)).append(this.name).append(NativeBridge.___78(31176)).append(this.serviceUrl).append(NativeBridge.___78(31177)), this.rpId, NativeBridge.___78(31178));
    }
}
