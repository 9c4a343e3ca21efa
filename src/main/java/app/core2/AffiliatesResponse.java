package app.core2;

import java.util.List;

/** Response: the agents (affiliates) near the requested point. */
public class AffiliatesResponse {
    /**
     * Null when the response carries no list.
     */
    private List<PostalAddress> affiliates;

    public List<PostalAddress> getAffiliates() {
        return affiliates;
    }

    public void setAffiliates(List<PostalAddress> affiliates) {
        this.affiliates = affiliates;
    }
}
