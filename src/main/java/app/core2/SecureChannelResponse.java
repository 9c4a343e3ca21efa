package app.core2;

/** Reply to ESTABLISH_SECURE_CHANNEL: the server's Diffie-Hellman public value and its key parameters. */
public class SecureChannelResponse {
    private byte[] publicKey;
    private byte[] parameters;

    public byte[] getPublicKey() {
        return this.publicKey;
    }

    public byte[] getParameters() {
        return this.parameters;
    }
}
