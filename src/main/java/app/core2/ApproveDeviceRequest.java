package app.core2;

/** Request of APPROVE_NEW_DEVICE and APPROVE_TEMPORARY_DEVICE: the signed approval. */
public class ApproveDeviceRequest {
    /**
     * Final and set once in the constructor.
     */
    private final String signature;

    public ApproveDeviceRequest(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return this.signature;
    }
}
