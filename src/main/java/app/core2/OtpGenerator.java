package app.core2;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HMAC-based one-time passwords (RFC 4226). */
public final class OtpGenerator {
    private OtpGenerator() {
    }

    /**
     * The OTP for the counter: HMAC of the 8-byte big-endian counter, dynamically truncated and
     * reduced to the given number of decimal digits, left-padded with zeros.
     */
    public static String generate(long counter, byte[] key, int digits, String macAlgorithm) {
        byte[] message = new byte[8];
        // Big-endian, last byte lowest: counter 1 gives 00 00 00 00 00 00 00 01.
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) counter;
            counter >>>= 8;
        }
        try {
            return fromMessage(message, key, digits, macAlgorithm);
        } catch (GeneralSecurityException e) {
            // An unknown algorithm or unusable key comes out as ActivityException, so callers
            // catch no checked exception.
            throw new ActivityException(ErrorCode.CALCULATE_HMAC_ERROR, e);
        }
    }

    /**
     * HMAC of the message, dynamically truncated (RFC 4226) and reduced to the given number of
     * decimal digits, left-padded with zeros.
     */
    static String fromMessage(byte[] message, byte[] key, int digits, String macAlgorithm) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(new SecretKeySpec(key, macAlgorithm));
        byte[] hash = mac.doFinal(message);
        // Low 4 bits of the last byte give an offset of 0 to 15, and bytes offset to offset + 3
        // are read, so the hash must be at least 19 bytes.
        int offset = hash[hash.length - 1] & 0x0F;
        // The top bit is masked off, so binary and the remainder below are never negative.
        int binary = ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
                | ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
        // 6 digits give 1000000, and binary 1357872921 then yields 872921. With 10 or more digits
        // the whole 31-bit value is kept.
        long modulus = 1;
        for (int i = 0; i < digits; i++) {
            modulus *= 10;
        }
        StringBuilder otp = new StringBuilder(Long.toString(binary % modulus));
        // For example, a remainder of 123 with 6 digits becomes "000123".
        while (otp.length() < digits) {
            otp.insert(0, '0');
        }
        return otp.toString();
    }
}
