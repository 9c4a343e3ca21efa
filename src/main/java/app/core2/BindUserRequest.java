package app.core2;

/** Request body: bind the current user to a transaction. */
public class BindUserRequest {
    private String transactionId;

    /**
     * Leaves transactionId null until setTransactionId is called.
     */
    public BindUserRequest() {
    }

    public BindUserRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
