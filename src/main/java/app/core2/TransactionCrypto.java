package app.core2;

import com.ralvivia.frejaeid.services.general.Base64Codec;

import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;

import javax.crypto.Cipher;

/** The cryptography of transaction signing: unwrapping the signing key with the device secret, masking the RSA exponent, and decrypting transaction data. */
public class TransactionCrypto {
    private final CryptoHelper crypto;
    private final Base64Codec base64;

    public TransactionCrypto(CryptoHelper crypto, Base64Codec base64) {
        this.crypto = crypto;
        this.base64 = base64;
    }

    /** Decrypts the stored (base64) key with a key derived from the device secret. */
    public byte[] decryptKey(String encryptedKey, KeyPair2 deviceSecret) {
        // The same device secret always gives the same key, so the stored key decrypts the same
        // way each time.
        byte[] secretKey = crypto.calculateHash(deviceSecret.getPrivate(), HmacAlgorithm.SHA256);
        return crypto.decryptAesCbc(secretKey, base64.decode(encryptedKey), AesKeySize.AES_256);
    }

    /** Encrypts data with AES-256 under the given key. */
    public byte[] encryptData(byte[] key, byte[] data, CipherAlgorithm algorithm) {
        return crypto.encryptAesCbc(key, data, AesKeySize.AES_256);
    }

    public RSAPrivateKey getPrivateKey(String encryptedPrivateKey, byte[] key) {
        return crypto.decryptPrivateKey(encryptedPrivateKey, key);
    }

    /** XORs the value with the key, repeating the key; applying it twice gives the value back. */
    public byte[] unmask(byte[] value, byte[] key) {
        // The output is as long as the value. A one-byte key 0xFF turns {0x0F, 0xF0} into {0xF0,
        // 0x0F}, and an empty key throws on the modulo.
        byte[] out = new byte[value.length];
        for (int i = 0; i < value.length; i++) {
            out[i] = (byte) (value[i] ^ key[i % key.length]);
        }
        return out;
    }

    /** RSA-decrypts transaction data with the user's private key. */
    public byte[] decryptData(byte[] encryptedData, PrivateKey privateKey) {
        try {
            // PKCS#1 v1.5 padding means the input is one block, no longer than the modulus in
            // bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(encryptedData);
        } catch (Exception e) {
            // Any failure, bad padding included, becomes an ActivityException that keeps the
            // cause.
            throw new ActivityException(ErrorCode.APPROVE_SIGN_TRANSACTION_ERROR, e);
        }
    }

    /** Signs the data with the private key (SHA-256 with RSA). */
    public byte[] sign(byte[] data, PrivateKey privateKey) {
        try {
            // SHA256withRSA hashes the data itself, so pass the raw data, not a digest.
            java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(data);
            return signature.sign();
        } catch (Exception e) {
            // Any failure becomes an ActivityException with the sign-text code, keeping the cause.
            throw new ActivityException(ErrorCode.SIGN_TEXT_ERROR, e);
        }
    }
}
