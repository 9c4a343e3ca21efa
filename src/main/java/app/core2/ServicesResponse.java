package app.core2;

import java.util.List;

/** The explore screen's server list of popular services. */
public class ServicesResponse {
    private List<RelyingPartyInfo> mostPopularRps;

    public List<RelyingPartyInfo> getMostPopularRps() {
        return this.mostPopularRps;
    }
}
