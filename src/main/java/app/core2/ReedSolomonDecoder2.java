/*
 * Corrects errors in place in a Reed-Solomon codeword over a GaloisField. decode computes twoS
 * syndromes and returns at once if all of them are zero. Otherwise it runs the Euclidean algorithm
 * on x^twoS and the syndrome polynomial to get an error locator and an error evaluator. It then
 * finds the locator's roots to get the error positions, computes the magnitudes with Forney's
 * formula and XORs them into the buffer. Any step that finds the errors cannot be corrected throws
 * ReedSolomonException.
 */
package app.core2;

import com.google.zxing.common.reedsolomon.ReedSolomonException;

import app.core.NativeBridge;

public final class ReedSolomonDecoder2 {
    private final GaloisField field;

    public ReedSolomonDecoder2(GaloisField field) {
        this.field = field;
    }

    /**
     * pBufs is changed in place, and twoS is the number of syndromes computed.
     */
    public void decode(int[] pBufs, int twoS) throws ReedSolomonException {
        GenericGFPoly poly = new GenericGFPoly(this.field, pBufs);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            GaloisField galoisField = this.field;
            int exp = galoisField.exp(galoisField.getGeneratorBase() + i);
            // Syndromes fill the array from the end: with twoS 4, the syndrome for i 0 lands in
            // index 3.
            syndromeCoefficients[(twoS - 1) - i] = poly.evaluateAt(exp);
            if (syndromeCoefficients[(twoS - 1) - i] != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        GenericGFPoly syndrome = new GenericGFPoly(this.field, syndromeCoefficients);
        GenericGFPoly[] sigmaOmega = runEuclideanAlgorithm(this.field.buildMonomial(twoS, 1), syndrome, twoS);
        GenericGFPoly sigma = sigmaOmega[0];
        GenericGFPoly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, errorLocations);
        for (int i2 = 0; i2 < errorLocations.length; i2++) {
            // Each location is a power of the field generator, and its log gives the distance from
            // the end: log 3 in a 10-symbol buffer fixes index 6.
            int position = (pBufs.length - 1) - this.field.log(errorLocations[i2]);
            if (position < 0) {
                throw new ReedSolomonException(NativeBridge.___78(18705));
            }
            // Addition in GF(2^n) is XOR, so the magnitude flips exactly the wrong bits.
            pBufs[position] ^= errorMagnitudes[i2];
        }
    }

    private GenericGFPoly[] runEuclideanAlgorithm(GenericGFPoly a, GenericGFPoly b, int R) throws ReedSolomonException {
        // Swaps the arguments so that a is the polynomial of higher degree.
        if (a.getDegree() < b.getDegree()) {
            GenericGFPoly temp = a;
            a = b;
            b = temp;
        }
        GenericGFPoly rLast = a;
        GenericGFPoly r = b;
        GenericGFPoly tLast = this.field.getZero();
        GenericGFPoly t = this.field.getOne();
        // Stops once the remainder's degree drops below R/2; with R 4, that means degree 1 or
        // less.
        while (r.getDegree() >= R / 2) {
            GenericGFPoly rLastLast = rLast;
            GenericGFPoly tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (rLast.isZero()) {
                throw new ReedSolomonException(NativeBridge.___78(18704));
            }
            r = rLastLast;
            GenericGFPoly quotient = this.field.getZero();
            int leadingTerm = rLast.getCoefficient(rLast.getDegree());
            int leadingTermInverse = this.field.inverse(leadingTerm);
            // Long division of rLastLast by rLast, building the quotient one monomial at a time.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = this.field.multiply(r.getCoefficient(r.getDegree()), leadingTermInverse);
                quotient = quotient.addOrSubtract(this.field.buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // t follows the same recurrence as the remainders, and it ends up as the error
            // locator.
            t = quotient.multiply(tLast).addOrSubtract(tLastLast);
            if (r.getDegree() >= rLast.getDegree()) {
                throw new IllegalStateException(NativeBridge.___78(18703));
            }
        }
        // Dividing by t(0) makes the locator's constant term 1, which findErrorLocations relies
        // on.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException(NativeBridge.___78(18707));
        }
        int inverse = this.field.inverse(sigmaTildeAtZero);
        return new GenericGFPoly[]{t.multiplyByScalar(inverse), r.multiplyByScalar(inverse)};
    }

    private int[] findErrorLocations(GenericGFPoly errorLocator) throws ReedSolomonException {
        int numErrors = errorLocator.getDegree();
        // With sigma equal to 1 + c·x, the only root is 1/c, so the location is c itself and no
        // search is needed.
        if (numErrors == 1) {
            return new int[]{errorLocator.getCoefficient(1)};
        }
        int[] result = new int[numErrors];
        int i = 1;
        int found = 0;
        // Tries every nonzero field element in turn and stops once numErrors roots are found; the
        // inverse of each root is an error location.
        while (true) {
            GaloisField galoisField = this.field;
            if (i >= galoisField.getSize()) {
                break;
            }
            if (found >= numErrors) {
                break;
            }
            if (errorLocator.evaluateAt(i) == 0) {
                result[found] = this.field.inverse(i);
                found++;
            }
            i++;
        }
        // Finding fewer roots than the locator's degree means the errors cannot be placed.
        if (found == numErrors) {
            return result;
        }
        throw new ReedSolomonException(NativeBridge.___78(18706));
    }

    private int[] findErrorMagnitudes(GenericGFPoly errorEvaluator, int[] errorLocations) {
        int length = errorLocations.length;
        int[] result = new int[length];
        for (int i = 0; i < length; i++) {
            int inverse = this.field.inverse(errorLocations[i]);
            int denominator = 1;
            // The denominator is the product of 1 + Xj/Xi over all the other locations; with a
            // single error it stays 1.
            for (int j = 0; j < length; j++) {
                if (i != j) {
                    int term = this.field.multiply(errorLocations[j], inverse);
                    // Adding 1 in GF(2^n) flips the lowest bit.
                    denominator = this.field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & (-2));
                }
            }
            result[i] = this.field.multiply(errorEvaluator.evaluateAt(inverse), this.field.inverse(denominator));
            // A nonzero generator base needs one more factor of the inverse of Xi.
            if (this.field.getGeneratorBase() != 0) {
                result[i] = this.field.multiply(result[i], inverse);
            }
        }
        return result;
    }
}
