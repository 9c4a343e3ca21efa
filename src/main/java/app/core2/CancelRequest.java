package app.core2;

/** Request body: cancel a transaction. */
public class CancelRequest {
    private String transactionId;

    /**
     * transactionId stays null until set through the other constructor or the setter.
     */
    public CancelRequest() {
    }

    public CancelRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
