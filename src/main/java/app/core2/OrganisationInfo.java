package app.core2;

/** Response: the organisation id identifier. */
public class OrganisationInfo {
    private String organisationId;

    /**
     * Leaves organisationId null until it is set.
     */
    public OrganisationInfo() {
    }

    public OrganisationInfo(String organisationId) {
        this.organisationId = organisationId;
    }

    public String getOrganisationId() {
        return organisationId;
    }

    public void setOrganisationId(String organisationId) {
        this.organisationId = organisationId;
    }

}
