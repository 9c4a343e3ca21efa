package app.core2;

/** Request of GET_SIGNING_KEY, carrying the signed request text. */
public class SigningKeyRequest {
    private final String signedRequest;

    /**
     * The text is stored as given, without any check.
     */
    public SigningKeyRequest(String signedRequest) {
        this.signedRequest = signedRequest;
    }

    public String getSignedRequest() {
        return this.signedRequest;
    }
}
