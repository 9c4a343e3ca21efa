package app.core2;

/** Request body: start shared control with a signature. */
public class InitRequest {
    private String signature;

    public InitRequest() {
    }

    /**
     * The signature is stored as given; its format is not checked.
     */
    public InitRequest(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
