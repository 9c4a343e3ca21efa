package app.core2;

import static org.junit.Assert.assertEquals;

import com.ralvivia.frejaeid.services.general.Base64Codec;
import com.ralvivia.frejaeid.services.general.ByteArrays;

import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

/** OCRA responses (RFC 6287) against the RFC's published test vectors (appendix C). */
public class RequestFactoryTest {
    /**
     * ASCII-digit keys of 20, 32 and 64 bytes, matched to the SHA1, SHA256 and SHA512 suites.
     */
    private static final byte[] KEY20 = ascii("12345678901234567890");
    private static final byte[] KEY32 = ascii("12345678901234567890123456789012");
    private static final byte[] KEY64 = ascii("1234567890123456789012345678901234567890123456789012345678901234");
    /** SHA-1 of the PIN "1234", as the RFC's PSHA1 vectors use it. */
    private static final byte[] PIN_SHA1 = new BigInteger("7110eda4d09e062aa5e4a390b0a572ac0d2c0220", 16).toByteArray();
    /** The RFC's time stamp 132d0b6 counted in minutes, as milliseconds. */
    private static final long T = 0x132d0b6L * 60_000L;

    private final ByteArrays bytes = new ByteArrays();
    private final RequestFactory factory = new RequestFactory(new CryptoHelper(new Base64Codec(), bytes), new Base64Codec(), bytes);

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private String ocra(String suite, byte[] key, String question, long time, byte[] pin) {
        // The response comes back as ASCII digit bytes.
        return new String(factory.generateResponse(suite, key, question, time, pin), StandardCharsets.US_ASCII);
    }

    @Test
    public void signatureChallengeMatchesRfc() {
        // This suite uses neither time nor PIN, so 0 and null are passed.
        assertEquals("53095496", ocra("OCRA-1:HOTP-SHA256-8:QA08", KEY32, "SIG10000", 0, null));
    }

    @Test
    public void numericQuestionPinAndTimeInputsMatchRfc() {
        assertEquals("237653", ocra("OCRA-1:HOTP-SHA1-6:QN08", KEY20, "00000000", 0, null));
        assertEquals("243178", ocra("OCRA-1:HOTP-SHA1-6:QN08", KEY20, "11111111", 0, null));
        assertEquals("83238735", ocra("OCRA-1:HOTP-SHA256-8:QN08-PSHA1", KEY32, "00000000", 0, PIN_SHA1));
        assertEquals("65347737", ocra("OCRA-1:HOTP-SHA256-8:C-QN08-PSHA1", KEY32, "12345678", 0, PIN_SHA1));
        assertEquals("95209754", ocra("OCRA-1:HOTP-SHA512-8:QN08-T1M", KEY64, "00000000", T, null));
        assertEquals("77537423", ocra("OCRA-1:HOTP-SHA512-8:QA10-T1M", KEY64, "SIG1000000", T, null));
    }
}
