/*
 * Computes Reed-Solomon error-correction codewords over a Galois field and writes them, in place,
 * after the data in the same array. Generator polynomials are cached by degree, so index k holds
 * the degree-k generator. The list only grows and is reused across calls.
 */
package app.core2;

import app.core.NativeBridge;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {

    private final GaloisField field;
    private final List<GenericGFPoly> cachedGenerators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.cachedGenerators = new ArrayList<>();
        // The degree-0 generator, the constant 1, seeds the chain of products.
        cachedGenerators.add(new GenericGFPoly(field, new int[]{1}));
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException(NativeBridge.getString(17428));
        }
        // toEncode holds the data followed by ecBytes slots to fill, and at least one data slot
        // must remain.
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException(NativeBridge.getString(17427));
        }
        if (ecBytes >= cachedGenerators.size()) {
            GenericGFPoly lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
            // Extends the cache up to degree ecBytes. For example, with one cached entry and
            // ecBytes 3, d runs from 1 to 3. Each step multiplies by (x + α^(d-1+base)), adding
            // generators of degree 1, 2 and 3.
            for (int d = cachedGenerators.size(); d <= ecBytes; d++) {
                // multiply the last generator by the next linear factor
                GenericGFPoly nextGenerator = lastGenerator.multiply(
                        new GenericGFPoly(field, new int[] { 1, field.exp(d - 1 + field.getGeneratorBase())}));
                cachedGenerators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        GenericGFPoly generator = cachedGenerators.get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GenericGFPoly info = new GenericGFPoly(field, infoCoefficients);
        // Shifting the data up by x^ecBytes and taking the remainder modulo the generator yields
        // the check codewords.
        info = info.multiplyByMonomial(ecBytes, 1);
        GenericGFPoly remainder = info.divide(generator)[1];
        int[] coefficients = remainder.getCoefficients();
        // The remainder can have fewer than ecBytes coefficients when its leading terms are zero,
        // so zeros are padded first. With ecBytes 4 and a two-term remainder, the output is 0, 0,
        // then the two coefficients.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }
}
