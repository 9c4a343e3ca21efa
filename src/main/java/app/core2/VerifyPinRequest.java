package app.core2;

/** Request body: verify the PIN, optionally to open a transaction. */
public class VerifyPinRequest {
    private String transactionId;
    private String pinRequest;

    public VerifyPinRequest() {
    }

    public VerifyPinRequest(String transactionId, String pinRequest) {
        this.transactionId = transactionId;
        this.pinRequest = pinRequest;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPinRequest() {
        return pinRequest;
    }

    public void setPinRequest(String pinRequest) {
        this.pinRequest = pinRequest;
    }

    public VerifyPinRequest(String pinRequest) {
        this.pinRequest = pinRequest;
    }

}
