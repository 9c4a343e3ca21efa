/*
 * Corrects errors in a codeword array in place over ModulusField.DEFAULT and returns how many it
 * fixed. Syndromes detect errors, and the extended Euclidean algorithm yields the error locator
 * and evaluator. A search over every nonzero field element then finds the positions, and Forney's
 * formula gives the magnitudes, which are subtracted from the received values. Input that cannot
 * be corrected raises FormatException.
 */
package app.core2;

import com.google.zxing.FormatException;

public final class ReedSolomonDecoder {
    private final ModulusField field = ModulusField.DEFAULT;

    public int decodeErrors(int[] received, int numECCodewords, int[] erasurePositions) throws FormatException {
        ModulusPolynomial poly = new ModulusPolynomial(this.field, received);
        int[] syndromeCoefficients = new int[numECCodewords];
        boolean noError = true;
        // Syndrome i is the received polynomial at exp(i), stored highest i first; with 3 EC
        // codewords, i = 3 lands at index 0 and i = 1 at index 2.
        for (int i = numECCodewords; i > 0; --i) {
            int eval = poly.evaluateAt(this.field.exp(i));
            syndromeCoefficients[numECCodewords - i] = eval;
            if (eval == 0) continue;
            noError = false;
        }
        // All-zero syndromes mean a valid codeword, and received is left untouched.
        if (noError) {
            return 0;
        }
        ModulusPolynomial knownErrors = this.field.getOne();
        // Builds the product of (x - exp(n - 1 - p)) over the erasure positions p.
        if (erasurePositions != null) {
            for (int erasurePosition : erasurePositions) {
                int erasureLocation = this.field.exp(received.length - 1 - erasurePosition);
                ModulusPolynomial erasureLocator = new ModulusPolynomial(this.field, new int[]{this.field.subtract(0, erasureLocation), 1});
                knownErrors = knownErrors.multiply(erasureLocator);
            }
        }
        // extended Euclidean algorithm on x^numECCodewords and the syndrome polynomial
        ModulusPolynomial r = new ModulusPolynomial(this.field, syndromeCoefficients);
        ModulusPolynomial rLast = this.field.buildMonomial(numECCodewords, 1);
        // The swap at the top of the loop undoes this exchange, so each pass begins with rLast as
        // dividend and r as divisor.
        if (rLast.getDegree() >= r.getDegree()) {
            ModulusPolynomial temp = rLast;
            rLast = r;
            r = temp;
        }
        ModulusPolynomial tLast = this.field.getZero();
        ModulusPolynomial t = this.field.getOne();
        while (true) {
            ModulusPolynomial temp = rLast;
            rLast = r;
            r = temp;
            ModulusPolynomial tLastLast = tLast;
            tLast = t;
            // Stops once the remainder's degree drops below half the EC count; with 4 EC
            // codewords, that is at degree 1 or less.
            if (r.getDegree() < numECCodewords / 2) {
                break;
            }
            if (r.isZero()) {
                // A zero divisor before that point means the syndromes cannot be resolved.
                throw FormatException.getFormatInstance();
            }
            ModulusPolynomial quotient = this.field.getZero();
            int denominatorLeadingTerm = r.getCoefficient(r.getDegree());
            int dltInverse = this.field.inverse(denominatorLeadingTerm);
            while (rLast.getDegree() >= r.getDegree() && !rLast.isZero()) {
                int degreeDiff = rLast.getDegree() - r.getDegree();
                int scale = this.field.multiply(rLast.getCoefficient(rLast.getDegree()), dltInverse);
                quotient = quotient.add(this.field.buildMonomial(degreeDiff, scale));
                rLast = rLast.subtract(r.multiplyByMonomial(degreeDiff, scale));
            }
            // Keeps t paired with the current remainder, so at exit tLast is the locator that
            // matches r.
            t = quotient.multiply(tLast).subtract(tLastLast).negative();
        }
        int sigmaTildeAtZero = tLast.getCoefficient(0);
        // Dividing by the constant term gives sigma(0) = 1; a zero constant cannot be normalized.
        if (sigmaTildeAtZero == 0) {
            throw FormatException.getFormatInstance();
        }
        int inverse = this.field.inverse(sigmaTildeAtZero);
        ModulusPolynomial sigma = tLast.multiplyByScalar(inverse);
        ModulusPolynomial omega = r.multiplyByScalar(inverse);
        // error locations are the inverses of the roots of sigma
        int numErrors = sigma.getDegree();
        int[] errorLocations = new int[numErrors];
        int e = 0;
        // Tries every nonzero element; finding fewer roots than sigma's degree means there are too
        // many errors to locate.
        for (int i = 1; i < this.field.getSize() && e < numErrors; ++i) {
            if (sigma.evaluateAt(i) != 0) continue;
            errorLocations[e] = this.field.inverse(i);
            ++e;
        }
        if (e != numErrors) {
            throw FormatException.getFormatInstance();
        }
        // formal derivative of sigma
        int degree = sigma.getDegree();
        int[] derivativeCoefficients = new int[degree];
        // Coefficient i of the derivative is i times sigma's coefficient i, shifted down one
        // degree.
        for (int i = 1; i <= degree; ++i) {
            derivativeCoefficients[degree - i] = this.field.multiply(i, sigma.getCoefficient(i));
        }
        ModulusPolynomial derivative = new ModulusPolynomial(this.field, derivativeCoefficients);
        int[] errorMagnitudes = new int[numErrors];
        for (int i = 0; i < numErrors; ++i) {
            int xiInverse = this.field.inverse(errorLocations[i]);
            // Forney: magnitude = -omega(X^-1) / sigma'(X^-1) for each location X.
            int numerator = this.field.subtract(0, omega.evaluateAt(xiInverse));
            int denominator = this.field.inverse(derivative.evaluateAt(xiInverse));
            errorMagnitudes[i] = this.field.multiply(numerator, denominator);
        }
        for (int i = 0; i < numErrors; ++i) {
            // Maps a location back to an array index counted from the end; length 10 and log 3
            // give index 6, and a negative index means the location lies outside the codeword.
            int position = received.length - 1 - this.field.log(errorLocations[i]);
            if (position < 0) {
                throw FormatException.getFormatInstance();
            }
            received[position] = this.field.subtract(received[position], errorMagnitudes[i]);
        }
        return numErrors;
    }
}
