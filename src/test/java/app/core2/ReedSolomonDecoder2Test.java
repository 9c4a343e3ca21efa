package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.zxing.common.reedsolomon.GenericGF;
import org.junit.Test;

/** Reed-Solomon: the project's encoder agrees with zxing's, and its decoders repair injected errors. */
public class ReedSolomonDecoder2Test {

    /**
     * Data symbols come from a fixed formula taken modulo the field size so each fits the field (i
     * = 1 gives 48). The encoder fills the last ecLength slots.
     */
    private static int[] codeword(GaloisField field, int dataLength, int ecLength) {
        int[] word = new int[dataLength + ecLength];
        for (int i = 0; i < dataLength; i++) {
            word[i] = (i * 37 + 11) % field.getSize();
        }
        new ReedSolomonEncoder(field).encode(word, ecLength);
        return word;
    }

    @Test
    public void encoderMatchesZxing() {
        int[] ours = codeword(GaloisField.FIELD_285_256, 20, 10);
        int[] theirs = ours.clone();
        // zxing's encoder expects zeros in positions 20..29 and writes the EC symbols there
        // itself.
        java.util.Arrays.fill(theirs, 20, 30, 0);
        new com.google.zxing.common.reedsolomon.ReedSolomonEncoder(GenericGF.QR_CODE_FIELD_256).encode(theirs, 10);
        assertArrayEquals(theirs, ours);
    }

    @Test
    public void correctsUpToHalfTheEcCountInQrAndDataMatrixFields() throws Exception {
        for (GaloisField field : new GaloisField[] {GaloisField.FIELD_285_256, GaloisField.FIELD_301_256}) {
            int[] clean = codeword(field, 20, 10);
            // 10 EC symbols correct at most 5 errors.
            for (int errors = 1; errors <= 5; errors++) {
                int[] received = clean.clone();
                for (int e = 0; e < errors; e++) {
                    // Errors land at positions 1, 7, 13, 19 and 25, so they are distinct and reach
                    // into the EC part. The XOR value 0x55 + e is never 0, so every symbol really
                    // changes.
                    received[e * 6 + 1] ^= 0x55 + e;
                }
                new ReedSolomonDecoder2(field).decode(received, 10);
                assertArrayEquals(field + " errors " + errors, clean, received);
            }
        }
    }

    @Test
    public void pdf417DecoderCorrectsErrors() throws Exception {
        ModulusField field = ModulusField.DEFAULT;
        int ec = 8;
        // A codeword of the mod-929 code: a message multiplied by the generator (x - 3^1)...(x - 3^ec).
        ModulusPolynomial word = new ModulusPolynomial(field, new int[] {5, 100, 928, 0, 17, 400});
        for (int i = 1; i <= ec; i++) {
            word = word.multiply(new ModulusPolynomial(field, new int[] {1, field.subtract(0, field.exp(i))}));
        }
        // 6 message coefficients times 8 linear factors give degree 13, so n = 14 symbols.
        int n = word.getDegree() + 1;
        int[] clean = new int[n];
        for (int i = 0; i < n; i++) {
            // The highest-degree coefficient comes first, so clean[0] is the leading term.
            clean[i] = word.getCoefficient(n - 1 - i);
        }

        int[] noErrors = clean.clone();
        // decodeErrors returns the number of errors it corrected, 0 for a clean word.
        assertEquals(0, new ReedSolomonDecoder().decodeErrors(noErrors, ec, null));

        int[] received = clean.clone();
        // Four errors, the most that 8 EC symbols can correct. Taking each value modulo 929 keeps
        // it in the field, and n - 1 = 13 hits the last symbol.
        received[0] = (received[0] + 1) % 929;
        received[5] = (received[5] + 500) % 929;
        received[n - 1] = (received[n - 1] + 7) % 929;
        received[9] = (received[9] + 3) % 929;
        assertEquals(4, new ReedSolomonDecoder().decodeErrors(received, ec, null));
        assertArrayEquals(clean, received);
    }
}
