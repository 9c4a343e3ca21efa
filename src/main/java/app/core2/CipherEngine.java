package app.core2;

import com.ralvivia.frejaeid.services.general.ByteArrays;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES-CBC with a random IV stored in front of the ciphertext, plus hashing and HMAC. */
public final class CipherEngine {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The AES block size; CBC needs an IV of exactly this length.
     */
    private static final int IV_LENGTH = 16;

    private final ByteArrays bytes;
    private final SecureRandom random = new SecureRandom();

    public CipherEngine(ByteArrays bytes) {
        this.bytes = bytes;
    }

    /** Encrypts with a fresh IV; the result is the IV followed by the ciphertext. */
    public byte[] encrypt(byte[] key, byte[] data, AesKeySize keySize) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV for each call, so equal plaintexts under one key give different
            // output.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keyOf(key, keySize), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            // IV then ciphertext, e.g. 20 plain bytes pad to 32, giving 48 bytes in all.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return out;
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.AES_ENCRYPT_ERROR, e);
        }
    }

    /**
     * The same as encrypt with the first two arguments swapped.
     */
    public byte[] encryptWithKey(byte[] data, byte[] key, AesKeySize keySize) {
        return encrypt(key, data, keySize);
    }

    /** Decrypts the IV-prefixed ciphertext. */
    public byte[] decrypt(byte[] key, byte[] data, AesKeySize keySize) {
        try {
            return decryptRaw(key, data, keySize);
        } catch (ActivityException e) {
            throw e;
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.AES_DECRYPT_ERROR, e);
        }
    }

    /** Decrypts the IV-prefixed ciphertext, letting the cipher's own exceptions through. */
    public byte[] decryptRaw(byte[] key, byte[] data, AesKeySize keySize) throws Exception {
        // Data shorter than IV_LENGTH makes the length below negative, and doFinal throws.
        byte[] iv = Arrays.copyOfRange(data, 0, IV_LENGTH);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyOf(key, keySize), new IvParameterSpec(iv));
        // Decrypts only the bytes after the IV.
        return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    public byte[] hash(byte[] data, HmacAlgorithm algorithm) {
        try {
            // Any provider failure becomes CALCULATE_HASH_ERROR.
            return MessageDigest.getInstance(algorithm.getDigestName()).digest(data);
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.CALCULATE_HASH_ERROR, e);
        }
    }

    public byte[] hmac(byte[] data, byte[] key, HmacAlgorithm algorithm) {
        try {
            Mac mac = Mac.getInstance(algorithm.getMacName());
            // The MAC name also names the algorithm of the key spec.
            mac.init(new SecretKeySpec(key, algorithm.getMacName()));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new ActivityException(ErrorCode.CALCULATE_HMAC_ERROR, e);
        }
    }

    /** The AES key from the first bytes of {@code key}, as many as the key size needs. */
    private static SecretKeySpec keyOf(byte[] key, AesKeySize keySize) {
        // A key of another length is cut or zero-padded to the size, e.g. a 40-byte key for a
        // 32-byte size keeps its first 32 bytes.
        byte[] material = key.length == keySize.getKeySizeBytes() ? key : Arrays.copyOf(key, keySize.getKeySizeBytes());
        return new SecretKeySpec(material, keySize.getAlgorithm());
    }
}
