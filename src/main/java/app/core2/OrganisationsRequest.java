package app.core2;

/** Request body for calls that carry no data; one shared instance serves them all. */
public class OrganisationsRequest {
    /**
     * It has no fields, so one shared instance carries no state between calls.
     */
    public static final OrganisationsRequest INSTANCE = new OrganisationsRequest();
}
