package app.core2;

/** Request body: approve a login transaction with the encrypted PIN. */
public class ApproveLoginRequest {
    private String transactionId;
    /**
     * Carries the PIN already encrypted, as the request body expects.
     */
    private String pin;

    /**
     * Lets the body be made empty and filled through the setters.
     */
    public ApproveLoginRequest() {
    }

    public ApproveLoginRequest(String transactionId, String pin) {
        this.transactionId = transactionId;
        this.pin = pin;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

}
