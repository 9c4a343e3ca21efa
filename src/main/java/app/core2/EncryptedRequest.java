package app.core2;

/** Request body: a payload encrypted for the server, with the id of the key used. */
public class EncryptedRequest {
    /**
     * The server needs this id to know which key encrypted the payload.
     */
    private String keyId;
    private byte[] payload;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
