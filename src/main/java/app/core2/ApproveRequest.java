package app.core2;

/** Request body: approve shared control with a signature and the helper's values. */
public class ApproveRequest {
    private String signature;
    /**
     * Sent as one string alongside the signature.
     */
    private String yValues;

    /**
     * Lets the body be made empty and filled through the setters.
     */
    public ApproveRequest() {
    }

    public ApproveRequest(String signature, String yValues) {
        this.signature = signature;
        this.yValues = yValues;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getYValues() {
        return yValues;
    }

    public void setYValues(String yValues) {
        this.yValues = yValues;
    }

}
