package app.core2;

/** A polynomial over a {@link ModulusField}, highest degree first. */
public final class ModulusPolynomial {
    private final ModulusField field;
    private final int[] coefficients;

    public ModulusPolynomial(ModulusField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Leading zeros are stripped so getDegree is exact; all zeros collapse to {0}, the only
        // zero form.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // The caller's array is kept, not copied, so the caller must not change it afterwards.
            this.coefficients = coefficients;
        }
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // This test holds only because the constructor leaves a leading zero only in {0}.
        return coefficients[0] == 0;
    }

    public int getCoefficient(int degree) {
        // Coefficients are stored highest degree first; for example, for {2, 0, 5}
        // getCoefficient(0) is 5.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        int result = 0;
        // At 1 every power is 1, so the value is the sum of the coefficients.
        if (a == 1) {
            for (int coefficient : coefficients) {
                result = field.add(result, coefficient);
            }
            return result;
        }
        // Horner's rule; for example, {2, 0, 5} at 3 is (2*3+0)*3+5 = 23.
        result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.add(field.multiply(a, result), coefficients[i]);
        }
        return result;
    }

    public ModulusPolynomial add(ModulusPolynomial other) {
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
        // Aligns the low-degree ends; for example, {1, 2, 3} + {4, 5} = {1, 6, 8}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = field.add(smaller[i - lengthDiff], larger[i]);
        }
        // Top terms may cancel; for example, x+1 plus 928x gives {0, 1}, which the constructor
        // trims to {1}.
        return new ModulusPolynomial(field, sum);
    }

    public ModulusPolynomial subtract(ModulusPolynomial other) {
        if (other.isZero()) {
            return this;
        }
        return add(other.negative());
    }

    public ModulusPolynomial multiply(ModulusPolynomial other) {
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                product[i + j] = field.add(product[i + j], field.multiply(a[i], b[j]));
            }
        }
        return new ModulusPolynomial(field, product);
    }

    public ModulusPolynomial negative() {
        int[] negated = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            // Negation modulo the field size; for example, 5 becomes 924 and 0 stays 0.
            negated[i] = field.subtract(0, coefficients[i]);
        }
        return new ModulusPolynomial(field, negated);
    }

    public ModulusPolynomial multiplyByScalar(int scalar) {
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
        return new ModulusPolynomial(field, product);
    }

    public ModulusPolynomial multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        // The trailing zeros raise each degree; for example, {1, 2} times 3x^2 is {3, 6, 0, 0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new ModulusPolynomial(field, product);
    }
}
