/*
 * Finite-field arithmetic over 2^n elements built from a primitive polynomial, with 2 as the
 * generator. The constructor fills an exponent table by repeated doubling reduced by the
 * polynomial, then inverts it into a log table; multiply, inverse and log then work by table
 * lookup. It also hands out the zero and one polynomials and builds monomials over this field.
 */
package app.core2;

import app.core.NativeBridge;

public final class GaloisField {

  public static final GaloisField FIELD_4201_4096 = new GaloisField(0x1069, 4096, 1);
  public static final GaloisField FIELD_1033_1024 = new GaloisField(0x409, 1024, 1);
  public static final GaloisField FIELD_67_64 = new GaloisField(0x43, 64, 1);
  public static final GaloisField FIELD_19_16 = new GaloisField(0x13, 16, 1);
  public static final GaloisField FIELD_285_256 = new GaloisField(0x11D, 256, 0);
  public static final GaloisField FIELD_301_256 = new GaloisField(0x12D, 256, 1);

  public static final GaloisField DEFAULT_FIELD = FIELD_301_256;
  public static final GaloisField SMALL_FIELD = FIELD_67_64;

  private final int size;
  private final int primitive;
  private final int generatorBase;
  private final int[] expTable;
  private final int[] logTable;
  private final GenericGFPoly zero;
  private final GenericGFPoly one;

  public GaloisField(int primitive, int size, int b) {
    this.primitive = primitive;
    this.size = size;
    this.generatorBase = b;

    expTable = new int[size];
    logTable = new int[size];
    int x = 1;
    // Example for primitive 0x13 and size 16: x runs 1, 2, 4, 8, then 16 is reduced to (16 ^ 19) &
    // 15 = 3, so expTable[4] = 3.
    for (int i = 0; i < size; i++) {
      expTable[i] = x;
      x <<= 1; // x = x * 2; the generator alpha is 2
      if (x >= size) {
        x ^= primitive;
        x &= size - 1;
      }
    }
    // The loop stops one short because expTable[size - 1] repeats the value 1; including it would
    // overwrite logTable[1] = 0 with size - 1.
    for (int i = 0; i < size - 1; i++) {
      logTable[expTable[i]] = i;
    }
    // logTable[0] == 0 but this should never be used
    zero = new GenericGFPoly(this, new int[]{0});
    one = new GenericGFPoly(this, new int[]{1});
  }

  /**
   * Addition and subtraction are the same operation in characteristic 2, so both are XOR.
   */
  public static int xor(int i1, int i2) {
    return i1 ^ i2;
  }

  public GenericGFPoly buildMonomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    }
    if (coefficient == 0) {
      return zero;
    }
    // The coefficient sits at index 0 and is followed by degree zeros.
    int[] coefficients = new int[degree + 1];
    coefficients[0] = coefficient;
    return new GenericGFPoly(this, coefficients);
  }

  /**
   * a must lie in 0 to size - 1; the exponent does not wrap here.
   */
  public int exp(int a) {
    return expTable[a];
  }

  public int getGeneratorBase() {
    return generatorBase;
  }

  public GenericGFPoly getOne() {
    return one;
  }

  public int getSize() {
    return size;
  }

  public GenericGFPoly getZero() {
    return zero;
  }

  public int inverse(int a) {
    if (a == 0) {
      throw new ArithmeticException();
    }
    // This uses alpha^(size-1) = 1; in the size-16 field, inverse(3) = expTable[16 - 4 - 1] =
    // expTable[11].
    return expTable[size - logTable[a] - 1];
  }

  public int log(int a) {
    if (a == 0) {
      throw new IllegalArgumentException();
    }
    return logTable[a];
  }

  public int multiply(int a, int b) {
    if (a == 0 || b == 0) {
      return 0;
    }
    // Exponents add modulo size - 1, which is the order of the multiplicative group; zero has no
    // log, hence the early return.
    return expTable[(logTable[a] + logTable[b]) % (size - 1)];
  }

  @Override
  public String toString() {
    return new StringBuilder(NativeBridge.getString(24176)).append(Integer.toHexString(primitive)).append(',').append(size).append(')').toString();
  }

}
