package app.core2;

/** An RSA private key as modulus and private exponent, stored as JSON. */
public class RsaPrivateKeyData {
    private java.math.BigInteger modulus;
    private java.math.BigInteger privateExponent;

    /**
     * No-argument constructor and setters let a JSON mapper fill the key; both fields stay null
     * until set.
     */
    public RsaPrivateKeyData() {
    }

    public RsaPrivateKeyData(java.math.BigInteger modulus, java.math.BigInteger privateExponent) {
        this.modulus = modulus;
        this.privateExponent = privateExponent;
    }

    public java.math.BigInteger getModulus() {
        return modulus;
    }

    public void setModulus(java.math.BigInteger modulus) {
        this.modulus = modulus;
    }

    public java.math.BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public void setPrivateExponent(java.math.BigInteger privateExponent) {
        this.privateExponent = privateExponent;
    }

}
