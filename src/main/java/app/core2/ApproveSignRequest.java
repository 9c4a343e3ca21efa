package app.core2;

/** Request body: approve a signing transaction with the decrypted data to sign. */
public class ApproveSignRequest {
    private String transactionId;
    /**
     * The array is stored and returned as given, not copied, so changes to it show through.
     */
    private byte[] data;

    public ApproveSignRequest() {
    }

    public ApproveSignRequest(String transactionId, byte[] data) {
        this.transactionId = transactionId;
        this.data = data;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

}
