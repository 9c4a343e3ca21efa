package app.core2;

/** C40 encodation of Data Matrix (upper case and digits in the basic set). */
public final class C40Encoder extends Code39Base {
}
