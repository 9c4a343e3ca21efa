package app.core2;

import java.net.URL;
import java.util.Objects;

/** A newly joined service on the explore screen: logo, name, description, link and relying party id. */
public final class NewService {
    private final URL logoUrl;
    private final String title;
    private final String description;
    private final URL url;
    private final String relyingPartyId;

    public NewService(URL logoUrl, String title, String description, URL url, String relyingPartyId) {
        this.logoUrl = logoUrl;
        this.title = title;
        this.description = description;
        this.url = url;
        this.relyingPartyId = relyingPartyId;
    }

    public URL getLogoUrl() {
        return this.logoUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public URL getUrl() {
        return this.url;
    }

    public String getRelyingPartyId() {
        return this.relyingPartyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so equals stays symmetric.
        if (!(o instanceof NewService)) {
            return false;
        }
        NewService that = (NewService) o;
        // Any field may be null; Objects.equals counts two nulls as equal.
        return Objects.equals(this.logoUrl, that.logoUrl) && Objects.equals(this.title, that.title)
                && Objects.equals(this.description, that.description) && Objects.equals(this.url, that.url)
                && Objects.equals(this.relyingPartyId, that.relyingPartyId);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects hash equally; change both
        // together.
        return Objects.hash(this.logoUrl, this.title, this.description, this.url, this.relyingPartyId);
    }
}
