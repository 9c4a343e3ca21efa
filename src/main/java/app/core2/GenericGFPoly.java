package app.core2;

/** A polynomial with coefficients in a {@link GaloisField}, highest degree first. */
public final class GenericGFPoly {
    private final GaloisField field;
    private final int[] coefficients;

    /**
     * Leading zeros are stripped, so coefficients[0] is non-zero unless the polynomial is zero,
     * which is stored as {0}. getDegree and isZero rely on this. An empty array is rejected.
     */
    public GenericGFPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // All zeros become {0}; otherwise {0,0,3,1} becomes {3,1}.
            if (firstNonZero == length) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept, not copied, so changing it later changes this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public int[] getCoefficients() {
        return coefficients;
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    /**
     * This holds only because the constructor strips leading zeros.
     */
    public boolean isZero() {
        return coefficients[0] == 0;
    }

    /** Coefficient of x^degree. */
    public int getCoefficient(int degree) {
        // The index counts from the end: for {3,1}, meaning 3x+1, getCoefficient(0) is 1 and
        // getCoefficient(1) is 3.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Value at a, by Horner's rule. */
    public int evaluateAt(int a) {
        // At 0, only the constant term survives.
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        // At 1 every power is 1, so the value is the sum (XOR) of all coefficients.
        if (a == 1) {
            for (int coefficient : coefficients) {
                result = GaloisField.xor(result, coefficient);
            }
            return result;
        }
        // Horner's rule: result = result*a + next coefficient, where addition is XOR.
        result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = GaloisField.xor(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        // An operand is returned as is. Adding and subtracting are the same XOR here.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // Terms found only in the longer polynomial are copied, and the rest are XORed aligned at
        // the low end: {1,2,3} + {4,5} gives {1, 2^4, 3^5}.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = GaloisField.xor(smaller[i - lengthDiff], larger[i]);
        }
        // The constructor drops any leading zeros the XOR produced.
        return new GenericGFPoly(field, sum);
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        // The product's degree is the sum of both degrees, hence a.length + b.length - 1 slots.
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = GaloisField.xor(product[i + j], field.multiply(a[i], b[j]));
            }
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiplyByScalar(int scalar) {
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        // The trailing degree slots stay 0, which shifts every term up by degree.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GenericGFPoly(field, product);
    }

    /** Quotient and remainder of this divided by other. */
    public GenericGFPoly[] divide(GenericGFPoly other) {
        if (other.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GenericGFPoly quotient = field.getZero();
        GenericGFPoly remainder = this;
        // Dividing by the divisor's leading coefficient is done as multiplying by its inverse.
        int inverseDenominatorLeadingTerm = field.inverse(other.getCoefficient(other.getDegree()));
        // Each pass cancels the remainder's leading term, so its degree falls until it is below
        // the divisor's or the remainder is zero.
        while (remainder.getDegree() >= other.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - other.getDegree();
            int scale = field.multiply(remainder.getCoefficient(remainder.getDegree()), inverseDenominatorLeadingTerm);
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale));
            remainder = remainder.addOrSubtract(other.multiplyByMonomial(degreeDifference, scale));
        }
        return new GenericGFPoly[] {quotient, remainder};
    }
}
