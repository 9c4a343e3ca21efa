package app.core2;

/** Arithmetic modulo a prime (PDF417 uses 929 with generator 3), with log and exp tables. */
public final class ModulusField {
    public static final ModulusField DEFAULT = new ModulusField(929, 3);

    private final int[] expTable;
    private final int[] logTable;
    private final ModulusPolynomial zero;
    private final ModulusPolynomial one;
    private final int modulus;

    private ModulusField(int modulus, int generator) {
        this.modulus = modulus;
        expTable = new int[modulus];
        logTable = new int[modulus];
        int x = 1;
        // expTable[i] is 3^i mod 929; for example exp(2) is 9, and exp(7) is 2187 mod 929, which
        // is 329.
        for (int i = 0; i < modulus; i++) {
            expTable[i] = x;
            x = (x * generator) % modulus;
        }
        // Stops before modulus-1 because exp(modulus-1) is 1 again and would overwrite log(1)=0.
        for (int i = 0; i < modulus - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new ModulusPolynomial(this, new int[] {0});
        one = new ModulusPolynomial(this, new int[] {1});
    }

    public ModulusPolynomial getZero() {
        return zero;
    }

    public ModulusPolynomial getOne() {
        return one;
    }

    public ModulusPolynomial buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new ModulusPolynomial(this, coefficients);
    }

    public int add(int a, int b) {
        return (a + b) % modulus;
    }

    public int subtract(int a, int b) {
        // Adding modulus first keeps the result non-negative; for example subtract(2, 5) is 926.
        return (modulus + a - b) % modulus;
    }

    public int exp(int a) {
        return expTable[a];
    }

    public int log(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return logTable[a];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Since g^(p-1) is 1, the inverse is exp(p-1-log a); for example inverse(3) is exp(927).
        return expTable[modulus - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents wrap at modulus-1 for the same reason; log(a)+log(b) always stays below
        // 2(p-1).
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)];
    }

    public int getSize() {
        return modulus;
    }
}
