/*
 * Runs one side of a Diffie-Hellman exchange over fixed group parameters read from NativeBridge.
 * generatePublicValue creates and keeps a key pair and returns its public value, and
 * computeSharedSecret later combines the kept private key with the peer's public value. Calls must
 * come in that order, since computeSharedSecret fails while keyPair is null. The agreed secret is
 * cut to 32 bytes and XORed with a second byte array before it is returned.
 */
package app.core2;

import app.core.NativeBridge;

import com.ralvivia.frejaeid.services.general.ByteArrays;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.interfaces.DHPublicKey;
import javax.crypto.spec.DHParameterSpec;
import javax.crypto.spec.DHPublicKeySpec;

/**
 * Implementation of the Diffie Hellman key exchange.
 */
public class DiffieHellmanKeyExchange {
    private BigInteger prime = new BigInteger(NativeBridge.___78(2214));
    private BigInteger generator = new BigInteger(NativeBridge.___78(2215));

    /**
     * Passed to DHParameterSpec as the bit length of the random private exponent, not as the size
     * of the prime.
     */
    private int keySize = 512;
    private KeyPair keyPair = null;
    private ByteArrays byteWiper;

    public DiffieHellmanKeyExchange(ByteArrays byteWiper) {
        this.byteWiper = byteWiper;
    }

    public byte[] computeSharedSecret(byte[] clientPublicValue, byte[] serverPublicValue) throws ActivityException {
        byte[] computedSecret;

        // A null or empty mask array is rejected before the key pair is checked, so that error is
        // reported first.
        if (serverPublicValue == null || serverPublicValue.length < 1) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2220));
        }

        String algorithm = NativeBridge.___78(2216);
        if (keyPair == null) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2219));
        } else if (clientPublicValue == null || clientPublicValue.length < 1) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2218));
        }

        try {
            // The bytes are read as a big-endian two's-complement number, the same form
            // generatePublicValue emits, so a first byte of 0x80 or more gives a negative value
            // that fails the range check.
            BigInteger bigClientKeyValue = new BigInteger(clientPublicValue);
            if (!isValidPublicValue(bigClientKeyValue)) {
                throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2218));
            }

            DHPublicKeySpec dhPublicKeySpecClient =
                    new DHPublicKeySpec(bigClientKeyValue, prime, generator);

            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            PublicKey publicKey = keyFactory.generatePublic(dhPublicKeySpecClient);

            // Run the key agreement to create the shared secret.
            KeyAgreement keyAgreement = KeyAgreement.getInstance(algorithm);
            keyAgreement.init(keyPair.getPrivate());
            // lastPhase is true because a two-party exchange needs only this single phase before
            // generateSecret.
            keyAgreement.doPhase(publicKey, true);
            byte[] fullSecret = keyAgreement.generateSecret();
            // Keep only the first 32 bytes of the secret.
            computedSecret = Arrays.copyOfRange(fullSecret, 0, 32);
        } catch (GeneralSecurityException e) {
            // Provider and key errors are wrapped so callers only handle ActivityException, with
            // the original kept as the cause.
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2217), e);
        }

        byte[] returnValue = Arrays.copyOf(computedSecret, computedSecret.length);

        // Each of the 32 secret bytes is XORed with the byte at the same index of
        // serverPublicValue, e.g. secret byte 0x0F with mask byte 0xF0 gives 0xFF.
        for (int i = 0; i < returnValue.length; i++) {
            returnValue[i] ^= serverPublicValue[i];
        }

        return returnValue;
    }

    /**
     * Checks that a public value lies in the range [2, p - 2].
     */
    private boolean isValidPublicValue(BigInteger value) {
        BigInteger two = BigInteger.valueOf(2);
        return value.compareTo(two) >= 0
                && value.compareTo(prime.subtract(two)) <= 0;
    }

    /**
     * Generates the public value that is sent to the other party.
     *
     * @return Public value to be sent to the other party
     */
    public byte[] generatePublicValue() throws ActivityException {
        DHPublicKey publicKey;
        try {
            DHParameterSpec dhParameterSpec =
                    new DHParameterSpec(prime, generator, keySize);

            // Each call replaces keyPair, so computeSharedSecret uses the private key behind the
            // most recently returned public value.
            KeyPairGenerator keyGenerator = KeyPairGenerator.getInstance(NativeBridge.___78(2221));
            keyGenerator.initialize(dhParameterSpec);
            keyPair = keyGenerator.generateKeyPair();

            // Get the generated public key for Diffie-Hellman.
            publicKey = (DHPublicKey) keyPair.getPublic();
        } catch (GeneralSecurityException e) {
            throw new ActivityException(ErrorCode.INTERNAL_ERROR, NativeBridge.___78(2222), e);
        }

        // toByteArray gives the minimal two's-complement form, which may start with a zero byte so
        // the value stays positive when parsed back.
        return publicKey.getY().toByteArray();
    }
}
