package app.core2;

/** Request body: get the data to sign for a reference. */
public class ReferenceDataRequest {
    private String reference;

    public ReferenceDataRequest() {
    }

    public ReferenceDataRequest(String reference) {
        this.reference = reference;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
