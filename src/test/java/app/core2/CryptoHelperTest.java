package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/** HMAC, hashing and AES of the server link, as the Dispatcher and request client use them. */
public class CryptoHelperTest {
    private final CryptoHelper crypto = new CryptoHelper(new Base64Codec(), new ByteArrays());

    private static String hex(byte[] bytes) {
        // Left-pads with zeros to two hex digits per byte, since BigInteger drops leading zeros.
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    @Test
    public void hmacMatchesPublishedVectors() {
        byte[] key = "Jefe".getBytes(StandardCharsets.US_ASCII);
        byte[] data = "what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII);
        // RFC 4231 test case 2 and RFC 2202 test case 2.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                hex(crypto.calculateHmac(data, key, HmacAlgorithm.SHA256)));
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79",
                hex(crypto.calculateHmac(data, key, HmacAlgorithm.SHA1)));
    }

    @Test
    public void aesRoundTripAndCutCiphertextIsADecryptError() {
        byte[] key = new byte[32];
        key[0] = 7;
        byte[] plain = "{\"event\":1}".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = crypto.encryptAesCbc(key, plain, AesKeySize.AES_256);
        // The 11-byte plaintext pads to one 16-byte block, and the sealed form is 16 bytes longer
        // than that.
        assertEquals(16 + 16, sealed.length);
        assertArrayEquals(plain, crypto.decryptAesCbc(key, sealed, AesKeySize.AES_256));
        try {
            // Cutting one byte leaves the ciphertext off a block boundary. That must surface as an
            // ActivityException carrying AES_DECRYPT_ERROR.
            crypto.decryptAesCbc(key, java.util.Arrays.copyOf(sealed, sealed.length - 1), AesKeySize.AES_256);
            fail();
        } catch (ActivityException e) {
            assertEquals(ErrorCode.AES_DECRYPT_ERROR.getCode(), e.getErrorCode());
        }
    }
}
